#!/usr/bin/env bash
# The whole start path, bodies included: the files that MainApplication and LandingActivity reach
# (javac -verbose with -sourcepath), then all of them compiled explicitly. Run from a worktree root
# after `mvn -q generate-sources`. Writes /tmp/$NAME-sp-errs.txt; prints the error count, and one per part for each list of files in $PARTS.
NAME=${NAME:-$(basename $PWD)}
CP=$(cat target/classpath.txt):target/classes${KT_OUT:+:$KT_OUT}
F1=src/main/java/com/welvelix/photoeditor/application/MainApplication.java
F2=src/main/java/com/minebex/editor/main/ui/LandingActivity.java
rm -rf /tmp/$NAME-sp; mkdir -p /tmp/$NAME-sp
javac -J-Xmx3g -verbose -proc:none -implicit:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d /tmp/$NAME-sp -cp "$CP" \
  -sourcepath src/main/java:stubs:target/generated-sources/r $F1 $F2 2>&1 | grep -oE '^\[loading src/main/java/[^]]*\.java\]' \
  | sed 's/^\[loading //; s/\]$//' | sort -u > /tmp/$NAME-sp-files.txt
javac -J-Xmx3g -proc:none -implicit:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d /tmp/$NAME-sp -cp "$CP" \
  -sourcepath src/main/java:stubs:target/generated-sources/r $F1 $F2 @/tmp/$NAME-sp-files.txt > /tmp/$NAME-sp-errs.txt 2>&1
echo "start path: $(wc -l < /tmp/$NAME-sp-files.txt) files, $(grep -c 'error:' /tmp/$NAME-sp-errs.txt) errors in $(grep 'error:' /tmp/$NAME-sp-errs.txt | cut -d: -f1 | sort -u | wc -l) files"
for p in $PARTS; do echo "  $(basename $p .txt): $(grep error: /tmp/$NAME-sp-errs.txt | grep -c -F -f <(awk '{print $2}' $p))"; done
