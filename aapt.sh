#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs in target/aar, puts their classes into
# target/classes, and runs aapt over the app's and their resources to make R (target/gen) and
# target/app.ap_, the resource file that Robolectric loads through test_config.properties.
set -e
cd target
res=()
for aar in aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
done
mkdir -p gen classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat
printf 'android_resource_apk=%s\nandroid_custom_package=com.ixderex.tvdeutschland\n' "$PWD/app.ap_" \
  > classes/com/android/tools/test_config.properties
