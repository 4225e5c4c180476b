#!/bin/bash
# Run from a worktree root: compiles the files in the build plus the files named (paths relative to
# src/main/java, or a package dir like com/calbevex/easytouch/), and prints javac's errors.
# Usage: build/left-out-why.sh com/calbevex/easytouch/Application.java [more ...]
set -u
[ -f build/left-out.txt ] || { echo "run from a worktree root"; exit 2; }
mvn -q -o generate-sources >/dev/null 2>&1 || mvn -q generate-sources >/dev/null
[ -s target/cp.txt ] && [ target/cp.txt -nt pom.xml ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null 2>&1 || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
tmp=$(mktemp -d)
{ find src/main/java stubs/java target/generated-sources/r -name "*.java" 2>/dev/null; } | grep -v '^src/main/java/com/calbevex/assistivetouch/R.java$' \
  | grep -vxF -f <(sed 's#^#src/main/java/#' build/left-out.txt) > $tmp/srcs.txt
for f in "$@"; do
  if [ -d "src/main/java/$f" ]; then find "src/main/java/$f" -maxdepth 1 -name "*.java" >> $tmp/srcs.txt; else echo "src/main/java/$f" >> $tmp/srcs.txt; fi
done
sort -u $tmp/srcs.txt -o $tmp/srcs.txt
javac -nowarn -Xlint:-options -source 1.8 -target 1.8 -encoding UTF-8 -Xmaxerrs 100000 -cp "$(cat target/cp.txt):target/classes" -d $tmp/out @$tmp/srcs.txt 2>&1
rc=$?
rm -rf $tmp
exit $rc
