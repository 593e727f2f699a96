#!/bin/bash
# Makes R.java for the app, for every package the code imports R from, and for each AAR,
# with Debian's aapt (aapt1); AAR resources get the textual fixes aapt1 needs.
set -e
L=target/aars
mkdir -p target/r target/aar-res
S=(); P=()
for d in $L/*/; do
  n=$(basename $d)
  [ -f $d/AndroidManifest.xml ] || continue
  if [ -d $d/res ]; then
    rm -rf target/aar-res/$n; cp -r $d/res target/aar-res/$n
    for f in target/aar-res/$n/values*/*.xml; do
      [ -f "$f" ] || continue
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<macro /d; s/<attr format="[^"]*" name="android:/<attr name="android:/g' "$f"
    done
    for f in target/aar-res/$n/layout*/*.xml; do [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"; done
    S+=(-S target/aar-res/$n)
  fi
  P+=($(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
P+=(com.common.withdraw com.example.library_mvvm com.garrilix.ad.msdk com.garrilix.common com.garrilix.common_ui com.garrilix.feed com.garrilix.lib_scan com.garrilix.permission com.garrilix.switch_manage com.garrilix.tool2 com.garrilix.toolweblib)
EP=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/r $( [ -d src/main/assets ] && echo -A src/main/assets ) -F target/resources.ap_ --extra-packages "$EP"
