#!/bin/bash
# Recomputes build/not-yet-compiled.txt: starts from an empty list, compiles, and adds every file
# that fails until the build is green. Run from the project's root after making files compile.
set -e
: > build/not-yet-compiled.txt
for i in $(seq 1 40); do
  if mvn -q -B compile > target/update-list.log 2>&1; then echo "green; $(wc -l < build/not-yet-compiled.txt) files left out"; exit 0; fi
  grep -oE '(file://)?'"$PWD"'/target/src/[^: ]+\.(kt|java)' target/update-list.log \
    | sed -E 's#^(file://)?'"$PWD"'/target/src/#src/main/java/#' | sort -u > target/update-list.fail
  if [ ! -s target/update-list.fail ]; then tail -40 target/update-list.log; exit 1; fi
  echo "round $i: $(wc -l < target/update-list.fail) failing"
  sort -u build/not-yet-compiled.txt target/update-list.fail -o build/not-yet-compiled.txt
done
exit 1
