#!/usr/bin/env bash
# Rewrites pom.xml's list of files that stay out of the build, from the program's start: the files
# built now, MainApplication, LandingActivity and every Java file that these reach (javac -sourcepath,
# to a fixed point), with the Kotlin files built now and those named as arguments; the Java files that
# the Kotlin files use are added too. Then the whole set is compiled as the build does (javac without
# -sourcepath, kotlinc seeing only the set): it prints the errors and writes the list only when none.
# Run from the project root after `mvn -q generate-sources`. Usage: scripts/start-closure.sh [FILE.kt...]
set -e
export LC_ALL=C
cd "$(dirname "$0")/.."
T=target/closure; rm -rf $T; mkdir -p $T
R=~/.m2/repository/org/jetbrains
STD=$R/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar
KCP=$R/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$STD:$R/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$R/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/annotations/13.0/annotations-13.0.jar:$(ls $R/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
CP=$(cat target/classpath.txt):target/classes:$T/kt:$STD
python3 - "$@" <<'EOF'
import os, re, sys
ex = set(re.findall(r'<exclude>(.*?)</exclude>', re.search(r'<excludes>(.*?)</excludes>', open('pom.xml').read(), re.S).group(1)))
built = [os.path.join(d, f) for d, _, fs in os.walk('src/main/java') for f in fs
         if f.endswith(('.java', '.kt')) and os.path.relpath(os.path.join(d, f), 'src/main/java') not in ex]
java = set(p for p in built if p.endswith('.java')) | {'src/main/java/com/welvelix/photoeditor/application/MainApplication.java',
                                                       'src/main/java/com/minebex/editor/main/ui/LandingActivity.java'}
open('target/closure/J.txt', 'w').write('\n'.join(sorted(java)) + '\n')
open('target/closure/K.txt', 'w').write('\n'.join(sorted(set(p for p in built if p.endswith('.kt')) | set(sys.argv[1:]))) + '\n')
EOF
index=$(find src/main/java -name '*.java')
for round in 1 2 3 4 5 6 7 8; do
    # the Kotlin files, seeing the Java set only; a name they miss adds the Java file of that name in an imported package
    rm -rf $T/kj $T/kt; while read p; do d=$T/kj/${p#src/main/java/}; mkdir -p "$(dirname $d)"; ln -s "$PWD/$p" "$d"; done < $T/J.txt
    java -Xmx3g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -cp "$CP" \
        -Xjava-source-roots=$T/kj,stubs,target/generated-sources/r -d $T/kt $(cat $T/K.txt) > $T/kotlin.log 2>&1 || true
    grep -oE "^[^ ]+\.kt:[0-9]+:[0-9]+: error: unresolved reference '[A-Za-z0-9_]+'" $T/kotlin.log | sed -E "s/:.*'(.*)'/ \1/" | while read kt name; do
        for f in $(echo "$index" | grep "/$name\.java$"); do
            pkg=$(grep -m1 -oE '^package [A-Za-z0-9_.]+' $f | cut -c9-)
            grep -qE "^(package $pkg$|import $pkg\.($name|\*)$)" "$kt" && echo $f
        done
    done > $T/kadd.txt || true
    # the Java files that the set reaches
    javac -J-Xmx4g -verbose -proc:none -implicit:none -nowarn -encoding UTF-8 -d $T/jv -cp "$CP" \
        -sourcepath src/main/java:stubs:target/generated-sources/r @$T/J.txt 2>&1 | grep -oE '^\[loading src/main/java/[^]]*\.java\]' \
        | sed 's/^\[loading //; s/\]$//' > $T/jadd.txt || true
    n=$(sort -u $T/kadd.txt $T/jadd.txt | comm -13 $T/J.txt - | wc -l)
    echo "round $round: $(wc -l < $T/J.txt) Java, $(wc -l < $T/K.txt) Kotlin files; $n Java files to add; $(grep -c 'error:' $T/kotlin.log || true) Kotlin errors"
    [ "$n" = 0 ] && break
    sort -u $T/J.txt $T/kadd.txt $T/jadd.txt -o $T/J.txt
done
find stubs target/generated-sources/r -name '*.java' > $T/extra.txt
javac -J-Xmx5g -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d $T/jj -cp "$CP" @$T/J.txt @$T/extra.txt > $T/javac.log 2>&1 || true
errors=$(( $(grep -c 'error:' $T/javac.log || true) + $(grep -c 'error:' $T/kotlin.log || true) ))
echo "errors: $errors ($T/javac.log, $T/kotlin.log)"
[ "$errors" = 0 ] && python3 scripts/set-excludes.py $T/J.txt --kotlin $T/K.txt
