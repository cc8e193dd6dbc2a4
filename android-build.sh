#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths, makes R.java and the
# resource apk with Debian's aapt, and writes the config through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
pkgs=com.cybelio.iodomn.translate:androidx.media
res=()

# unpack AAR CLASSES_DIR: its classes.jar into the class folder, its res/ for aapt
unpack() {
  local aar=$1 name
  name=$(basename "$aar" .aar)
  unzip -p "$aar" classes.jar > "$T/aar-classes.jar"
  unzip -qo "$T/aar-classes.jar" -x 'META-INF/*' -d "$2" > /dev/null 2>&1
  if unzip -l "$aar" 'res/*' > /dev/null 2>&1; then
    unzip -qo "$aar" 'res/*' -d "$T/aar-res/$name"
    res+=(-S "$T/aar-res/$name/res")
  fi
  pkgs+=:$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/test-classes"; done
rm -f "$T/aar-classes.jar"

# aapt 1 (API 29) reads neither resource folders of API 30+ nor <id name=".."/>, and knows no newer
# framework attribute: android:lStar becomes a local attr of the same R.styleable name.
rm -rf "$T"/aar-res/*/res/*-v3[0-9]*
find "$T/aar-res" -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$pkgs"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.fanyiqi.yn.cn
EOF
