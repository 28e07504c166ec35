#!/usr/bin/env bash
# Resources and R: the libraries' classes onto the class path, their res/ into copies that Debian's
# aapt (v1, framework API 29) can read, then one aapt run that makes R for the app and for every
# library package, and the resource package (resources.ap_) that Robolectric reads.
set -euo pipefail
out=$(cd "$1" && pwd)
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$out/aar"
copies="$out/aapt-res"
mkdir -p "$out/classes" "$out/aar-classes" "$out/generated-sources/r" "$copies"

# The attributes the framework knows; library XML naming newer ones is trimmed in the copies.
attrs="$out/framework-attrs.txt"
if [ ! -s "$attrs" ]; then
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$attrs"
fi

# Each AAR's classes.jar, res/ and manifest, once.
for aar in "$out"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true; }
done

packages=()
res_args=()
# The copies are made again whenever the set of AARs changes.
stamp="$out/aapt-res/.done"
aar_list=$(ls "$out"/aar-files)
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$aar_list" ] || rm -f "$stamp"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/classes.jar" ] && [ ! -f "$stamp" ]; then
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out/aar-classes" 2>/dev/null || true
    # Kotlin finds a library's top-level functions through its module file
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/aar-classes" 2>/dev/null || true
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$stamp" ]; then
      rm -rf "${copies:?}/$name"
      mkdir -p "$copies/$name"
      cp -r "$dir/res" "$copies/$name/res"
    fi
    res_args+=(-S "$copies/$name/res")
  fi
done
# Maven puts no AAR on a class path: their classes go into the output folder.
cp -r "$out/aar-classes/." "$out/classes/"
if [ ! -f "$stamp" ]; then
  python3 "$root/build/fix_res.py" "$attrs" "$copies"
  echo "$aar_list" > "$stamp"
fi

# The packages whose R the code imports besides the libraries'.
packages+=(com.gardera.launcher com.welrovan.cmnwidgetsdk com.welrovan.editlib androidx.loader androidx.slice.core
           com.ironsource.sdk.mediation com.taboola.android)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com\.sp\.launcher$' | sort -u | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"

python3 "$root/build/fix_r.py" "$out/generated-sources/r" "$copies/dropped-styleable-attrs.txt"

mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.sp.launcher
EOF
