#!/usr/bin/env bash
# Rewrites pom.xml's list of files that stay out of the build, from a clean target: the Java files
# that compile together (../shared/gaps --buildable), then the Kotlin files that compile with them
# (scripts/kotlin-buildable.py), then the Java files again with those Kotlin classes at hand.
set -e
cd "$(dirname "$0")/.."
rm -rf target/classes target/aar-stamp.txt
mvn -q generate-sources
../shared/gaps --top 400 --buildable target/buildable.txt > target/gaps-report.txt 2>&1
python3 scripts/kotlin-buildable.py > target/kotlin-report.txt 2>&1
mvn -q -o generate-sources org.jetbrains.kotlin:kotlin-maven-plugin:compile@compile > /dev/null 2>&1 || true
../shared/gaps --top 400 --buildable target/buildable.txt > target/gaps-report.txt 2>&1
head -2 target/gaps-report.txt
python3 scripts/set-excludes.py target/buildable.txt --kotlin target/kotlin-ok.txt
