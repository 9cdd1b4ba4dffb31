#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AAR libraries' classes onto the class paths, makes R with Debian's aapt from the app's
# and the libraries' resources, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

unpack() { # $1 = aar file, $2 = classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name=""/>, format= on android: attrs, nor forward @id references
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) \
        -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  return 0
}

for aar in $t/aars/app/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aars/test/*.aar; do
  [ -f "$t/aars/app/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done

res=(); pkgs=com.welsaria.welsaria.aruipediav3
for aar in $t/aars/app/*.aar; do
  dir=$t/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.welsaria.usuario.welsaria
PROPS
