#!/usr/bin/env bash
# Build step for Android without Gradle: unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class paths (target/classes, test-only ones in target/test-classes), and links the app's
# and the libraries' resources with Debian's aapt into R.java sources and the resource APK Robolectric loads.
# Args: <target dir> <framework-res.apk> <app package> <extra app packages, colon separated>
set -euo pipefail
T=$1 FW=$2 PKG=$3 EXTRA=$4
BASE=$(cd "$T/.." && pwd)
for t in aapt unzip perl sha1sum; do
  command -v $t >/dev/null || { echo "android-res: $t missing (apt-get install aapt android-framework-res unzip)"; exit 1; }
done
[ -f "$FW" ] || { echo "android-res: $FW missing (apt-get install android-framework-res)"; exit 1; }
stamp=$( (ls -l "$T"/aars/*/*.aar 2>/dev/null; find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/build" -type f -exec sha1sum {} + | sort) | sha1sum | cut -d' ' -f1)
if [ -f "$T/android-res.stamp" ] && [ "$(cat "$T/android-res.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$T/aar-x" "$T/aar-res" "$T/aar-ids" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/aar-ids/values" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
pkgs=$EXTRA; resdirs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); x=$T/aar-x/$n
    mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for j in "$x/classes.jar" "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out"; done
    if [ $scope = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      cp -r "$x/res" "$T/aar-res/$n"; resdirs+=(-S "$T/aar-res/$n")
      p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$x/AndroidManifest.xml")
      [ -s "$x/R.txt" ] && [ -n "$p" ] && pkgs="$pkgs:$p"
    fi
  done
done
perl "$BASE/build/aapt1-sanitize.pl" "$T/aar-res" "$BASE/src/main/res" "$T/aar-ids/values/ids.xml"
cp "$BASE/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages "$pkgs" -M "$T/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${resdirs[@]}" -S "$T/aar-ids" "${assets[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the lStar placeholder of the sanitiser gets back the name that core reads
find "$T/generated-sources/r" -name R.java -exec perl -pi -e 's/ColorStateListItem_lStarAapt1Placeholder/ColorStateListItem_android_lStar/g' {} +
# ids are inlined into compiled classes: the app's classes are compiled again against the new R
rm -rf "$T/classes/com/branelin"
echo "$stamp" > "$T/android-res.stamp"
echo "android-res: linked $(echo "$pkgs" | tr ':' '\n' | wc -l) R packages"
