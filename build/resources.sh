#!/bin/sh
# Unpacks each AAR from target/aar: its classes go into target/classes (compile and test class
# path), its resources are compiled with the app's own by aapt into R classes and resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar-x/$name
  unzip -q -o "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x "META-INF/*" 2>/dev/null || true; done
  if [ -d "$d/res" ]; then
    v="$d/res/values/values.xml"
    if [ -f "$v" ]; then
      sed -i -e 's/<id name=/<item type="id" name=/g' \
             -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
             -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' "$v"
    fi
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
PKGS=${PKGS#:}
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
