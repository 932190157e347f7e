#!/usr/bin/env bash
# Maven's initialize step does here what the Android Gradle plugin would do for this app:
# 1. unpacks each AAR over android-maven-plugin's placeholder folder, so its classes.jar is on the class paths;
# 2. compiles the app's res and every AAR's res with Debian's aapt into one resources apk, writing R for the
#    app and for each library package (constant ids);
# 3. writes BuildConfig (URL_ARRAY) and the test config that hands the apk and manifest to Robolectric.
set -euo pipefail
target=$1 gen=$2 framework=$3 url1=$4 url2=$5
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$gen/com/alriza/vpn" "$target/test-classes/com/android/tools"
res_args=() packages=()
while IFS= read -r aar; do
  version=$(basename "$(dirname "$aar")")
  artifact=$(basename "$(dirname "$(dirname "$aar")")")
  group=$(dirname "$(dirname "$(dirname "${aar#"$target/aars/"}")")")
  initials=$(tr '/' '\n' <<<"$group" | cut -c1 | tr -d '\n')
  dir=$target/unpacked-libs/${initials}_${artifact}_${version}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ ! -f "$dir/classes.jar" ]; then mkdir -p "$dir/empty" && jar cf "$dir/classes.jar" -C "$dir/empty" .; fi
  if [ -d "$dir/res" ]; then
    # aapt1 reads neither <id name=".."/>, nor a format on an android: attr, nor a plain @id/ reference.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$target/aars" -name '*.aar' | sort)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$gen/com/alriza/vpn/BuildConfig.java" <<JAVA
package com.alriza.vpn;

public final class BuildConfig {
  public static final String[] URL_ARRAY = {"$url1", "$url2"};
}
JAVA

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.alriza.vpn
PROPS
