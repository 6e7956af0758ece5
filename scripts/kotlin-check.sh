#!/usr/bin/env bash
# Compiles the given .kt files with kotlinc, seeing every Java file of src/main/java, stubs/ and R as sources.
# Run from the project root after `mvn -q generate-sources`. Usage: scripts/kotlin-check.sh FILE.kt... (KT_OUT: where the classes go)
R=~/.m2/repository/org/jetbrains
KCP=$R/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$R/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$R/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$R/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/annotations/13.0/annotations-13.0.jar:$(ls $R/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
CP=$(cat target/classpath.txt):target/classes
OUT=${KT_OUT:-/tmp/kt-out-$$}
java -Xmx2g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp "$CP:$R/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar" \
  -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r -d "$OUT" "$@"
