#!/usr/bin/env bash
# Build step that pom.xml runs in target/ at generate-sources; $1 is the JDK's java.home.
# Unpacks the AARs that copy-dependencies left in aar/ (main) and aar-test/ (tests only) into
# classes/ resp. test-classes/, makes R and resources.ap_ from their resources with aapt, builds
# the Mono runtime stand-in's JNI library, and tells Robolectric where the manifest and
# resources are.
set -euo pipefail
base=$(cd .. && pwd)
res=() packages=()
for aar in aar/*.aar aar-test/*.aar; do
  dir=${aar%.aar} out=classes
  [[ $aar == aar-test/* ]] && out=test-classes
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d $out
  done
  [ $out = classes ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  if [ -d "$dir/res" ]; then
    # aapt v1 reads no <id name=…/> shorthand
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$dir/res")
  fi
done
mkdir -p generated-sources/r classes/mono/android test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" \
  -o classes/mono/android/libmonoruntime.so "$base/stubs/mono/android/runtime.c"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=pritevel.droid\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
