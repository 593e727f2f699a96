#!/bin/bash
# Unpacks the AARs' classes into target/classes and copies the compiled sources into target/src,
# leaving out every path listed in build/not-yet-compiled.txt.
set -e
cd target
mkdir -p classes
for f in aars/*.aar; do
  d=aars/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes -x META-INF/MANIFEST.MF; done
done
rm -rf src; cp -r ../src/main/java src
grep -v '^\s*\(#\|$\)' ../build/not-yet-compiled.txt 2>/dev/null | while read -r p; do rm -rf "src/${p#src/main/java/}"; done
