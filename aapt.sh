#!/bin/bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#  in : target/aars/*.aar (copied there by maven-dependency-plugin), src/main/{AndroidManifest.xml,res}
#  out: target/aar/<name>/        each AAR unpacked (antrun then unzips their classes.jar into target/classes)
#       target/generated-sources/r R.java for the app package and every library package that has an R
#       target/aapt/resources.ap_  the resource apk Robolectric loads (see test_config.properties)
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt can't read android-all
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "aapt.sh: installing aapt android-framework-res" >&2
    (apt-get install -y -q aapt android-framework-res || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }) >&2
  else
    echo "aapt.sh: run: apt-get install -y aapt android-framework-res" >&2; exit 1
  fi
fi
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/generated-sources/r $T/aapt
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$OLDPWD/$f"); fi
done
# aapt v1 rejects three aapt2-isms found in these AARs: an <id> tag and a format= on an android: attr
# in values/, and forward "@id/x" references in layouts (aapt2 collects ids first; "@+id/x" is equivalent)
sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
       -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $T/aar/*/res/values*/*.xml
find $T/aar/*/res -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
res=() pkgs=()
for d in $T/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")     # app res first: leftmost -S wins on duplicates
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK \
  -S src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J $T/generated-sources/r \
  -F $T/aapt/resources.ap_
