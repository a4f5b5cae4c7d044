#!/bin/bash
# Unpacks the AAR dependencies into target/classes and makes R and the resource apk with aapt.
set -e
cd "$(dirname "$0")"
out=target/classes; mkdir -p $out target/generated-sources/r target/test-classes/com/android/tools
S=""; P=""
for a in target/aars/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $out -x 'META-INF/*'
  [ -d $d/res ] && S="$S -S $d/res"
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ "$pk" = androidx.core ] || P="$P:$pk"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages ${P#:} -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ru.tordavan.weboper_mobile\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
