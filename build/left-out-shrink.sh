#!/bin/bash
# Run from the root of a worktree. Finds which files compile: starts from every source file
# (src/main/java, stubs/java, generated R), drops failing files round by round, then rewrites
# build/left-out.txt as the first-commit files that still fail. Files that fail but were NOT in the
# old list (in-build files you broke, or new files you wrote) are printed as BROKEN: fix them.
# Usage: build/left-out-shrink.sh            (rewrites build/left-out.txt)
#        build/left-out-shrink.sh --dry      (only reports)
set -u
root=$(pwd)
[ -f pom.xml ] && [ -f build/left-out.txt ] || { echo "run from a worktree root"; exit 2; }
mvn -q -o generate-sources > /tmp/shrink.$$.gen 2>&1 || mvn -q generate-sources > /tmp/shrink.$$.gen 2>&1 || { cat /tmp/shrink.$$.gen; exit 2; }
[ -s target/cp.txt ] && [ target/cp.txt -nt pom.xml ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null 2>&1 || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
CP="$(cat target/cp.txt):target/classes"
tmp=$(mktemp -d)
git ls-tree -r --name-only $(git rev-list --max-parents=0 HEAD | tail -1) -- src/main/java | sed 's#^src/main/java/##' | sort > $tmp/first.txt
sort build/left-out.txt > $tmp/old.txt
: > $tmp/fail.txt
for i in $(seq 1 40); do
  { find src/main/java stubs/java -name "*.java" 2>/dev/null; find target/generated-sources/r -name "*.java"; } \
     | grep -v '^src/main/java/com/calbevex/assistivetouch/R.java$' | sort > $tmp/all.txt
  grep -vxF -f $tmp/fail.txt $tmp/all.txt > $tmp/srcs.txt || true
  rm -rf $tmp/out; mkdir -p $tmp/out
  javac -nowarn -Xlint:-options -source 1.8 -target 1.8 -encoding UTF-8 -Xmaxerrs 100000 -cp "$CP" -d $tmp/out @$tmp/srcs.txt > $tmp/javac.log 2>&1
  rc=$?
  grep -oE '^(src/main/java|stubs/java|target/generated-sources/r)/[^:]*\.java' $tmp/javac.log | sort -u > $tmp/bad.txt
  [ $rc -eq 0 ] && break
  if [ ! -s $tmp/bad.txt ]; then echo "javac failed without file errors:"; head -20 $tmp/javac.log; exit 2; fi
  cp $tmp/javac.log $root/target/shrink-last-javac.log
  sort -u $tmp/fail.txt $tmp/bad.txt -o $tmp/fail.txt
done
sed -n 's#^src/main/java/##p' $tmp/fail.txt | sort > $tmp/failrel.txt
comm -12 $tmp/failrel.txt $tmp/first.txt > $tmp/new.txt
broken=$( { comm -23 $tmp/new.txt $tmp/old.txt; comm -23 $tmp/failrel.txt $tmp/first.txt; grep -v '^src/main/java/' $tmp/fail.txt; } )
echo "left out before: $(wc -l < $tmp/old.txt)  now: $(wc -l < $tmp/new.txt)"
if [ -n "$broken" ]; then echo "BROKEN (fail but are not left-out first-commit files; fix them):"; echo "$broken" | sed 's/^/  /'; fi
comm -13 $tmp/new.txt $tmp/old.txt | sed 's/^/  now compiles: /' | head -100
if [ "${1:-}" != "--dry" ]; then
  comm -12 $tmp/new.txt $tmp/old.txt > build/left-out.txt
fi
rm -rf $tmp
[ -z "$broken" ]
