#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root.
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, builds the database
# from src/main/sql, runs Debian's aapt for R.java and the resource table, and writes the
# properties Robolectric reads.
set -euo pipefail
root=$(pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/unpacked"
resdirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Assets: the project's own, plus the database made from the SQL files in name order.
assets="$target/assets"
rm -rf "$assets"
mkdir -p "$assets/databases"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$assets/"; fi
cat src/main/sql/*.sql | sqlite3 "$assets/databases/Financial10.db"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A "$assets" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# pom.xml keeps the two given androidx R.java files out of compilation, and its excludes also
# match the ones aapt generates: compile those here.
javac -nowarn -d "$target/classes" "$target/generated-sources/r/androidx/cardview/R.java" \
  "$target/generated-sources/r/androidx/recyclerview/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.dorrito
PROPS
