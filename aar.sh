# generate-sources: AAR classes; stubs and aapt's R into target/r, a source root; res.ap_ for Robolectric.
set -e
cd target
mkdir -p r test-classes/com/android/tools
cp -r ../stubs/. r
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -J r -F res.ap_ \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf ' -S %s' dependency/*/res) -A ../src/main/assets \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.design
printf 'android_merged_manifest=%s/../src/main/AndroidManifest.xml\nandroid_resource_apk=%s/res.ap_\nandroid_merged_assets=%s/../src/main/assets\n' "$PWD" "$PWD" "$PWD" \
  > test-classes/com/android/tools/test_config.properties
