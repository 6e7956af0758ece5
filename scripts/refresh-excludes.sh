#!/usr/bin/env bash
# Rewrites pom.xml's list of files that stay out of the build, from a clean target. Java and Kotlin
# files use each other, so it looks for the largest sets of both that compile together: first the
# Kotlin files that compile beside every Java file, then, in turn, the Java files that compile with
# those Kotlin classes (../shared/gaps --buildable) and the Kotlin files that compile beside those Java
# files (scripts/kotlin-buildable.py), until neither list shrinks; scripts/set-excludes.py writes it.
set -e
cd "$(dirname "$0")/.."
rm -rf target/classes target/aar-stamp.txt target/kotlin-ok.txt target/kt-classes.list
mvn -q generate-sources
python3 scripts/kotlin-buildable.py --all > target/kotlin-report.txt 2>&1 || true
for round in 1 2 3 4 5 6; do
    ../shared/gaps --top 400 --buildable target/buildable.txt > target/gaps-report.txt 2>&1
    head -2 target/gaps-report.txt
    if python3 scripts/kotlin-buildable.py >> target/kotlin-report.txt 2>&1; then break; fi
done
tail -1 target/kotlin-report.txt
python3 scripts/set-excludes.py target/buildable.txt --kotlin target/kotlin-ok.txt
