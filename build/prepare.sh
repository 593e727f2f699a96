#!/bin/bash
# Unpacks the AARs' classes into target/classes.
set -e
cd target
mkdir -p classes
for f in aars/*.aar; do
  d=aars/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d classes -x META-INF/MANIFEST.MF; fi; done
done
