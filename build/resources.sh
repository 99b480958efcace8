#!/usr/bin/env bash
# Puts the AARs' classes on the class path and compiles src/main/res with Debian's aapt:
# R.java for the app's packages and the AARs' packages goes into the build sources, the resource
# table into target/resources.ap_, and Robolectric's test_config.properties points at both.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$root/target}"
src="$target/build-src"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$src"

# Packages of the project's own code that import an R of their own, beside com.zero.you.pin.
packages="com.bytedance.sdk.dp:com.zero.ads.m"
resdirs=(-S "$root/src/main/res")
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  # Test-only AARs (androidx.test) go to the test class path.
  case "$name" in androidx.test*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -q -o "$dir/classes.jar" -d "$out" -x META-INF/MANIFEST.MF
    touch "$dir/.unpacked"
  fi
  case "$name" in androidx.test*) continue ;; esac
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="$packages:$pkg"
done

aapt package -f -m -J "$src" -M "$root/src/main/AndroidManifest.xml" "${resdirs[@]}" -A "$root/src/main/assets" \
  --auto-add-overlay --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zero.you.pin
PROPS
