#!/usr/bin/env bash
# Run by the pom (exec-maven-plugin, generate-sources), after maven-dependency-plugin copied the AARs.
#  - explodes every AAR: classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#  - runs aapt over app res + all AAR res -> resource apk + R.java for the app and every library package
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
# Needs: bash, unzip, sed, grep, xargs, Debian's aapt + android-framework-res.
set -euo pipefail
: "${AAPT:=/usr/bin/aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
BASE="$(cd "$(dirname "$0")" && pwd)"
TARGET="${TARGET:-$BASE/target}"
APP_PACKAGE="${APP_PACKAGE:?}"
X="$TARGET/aar/exploded"
rm -rf "$X" "$TARGET/generated-sources/r"
mkdir -p "$X" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

explode() { # $1 = aar, $2 = class output dir; appends to globals RES_ARGS (-S dirs) and PKGS (R packages)
  local aar="$1" out="$2" name d
  name="$(basename "$aar" .aar)"; d="$X/$name"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt (v1, API 29 framework) fixups:
    #  - android:lStar (API 31) is unknown to its framework-res.apk -> drop the styleable entry
    #  - aapt2-only shorthand <id name="x"/> -> <item name="x" type="id"/>
    grep -rlE --include='*.xml' 'android:lStar|<id name=' "$d/res" \
      | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' \
                        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item name="\1" type="id"/>|g' || true
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}

RES_ARGS=(); PKGS=()
for aar in "$TARGET"/aar/main/*.aar; do explode "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/aar/test/*.aar; do explode "$aar" "$TARGET/test-classes"; done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

ASSETS="$BASE/src/main/assets"; mkdir -p "$TARGET/empty-assets"; [ -d "$ASSETS" ] || ASSETS="$TARGET/empty-assets"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK_RES" \
  -F "$TARGET/resources.ap_" \
  -J "$TARGET/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

# The dropped android:lStar leaves libraries' compiled code (androidx.core's colour-state-list inflater) asking
# for R.styleable.ColorStateListItem_android_lStar: give it the index of the library's own lStar attribute.
grep -rl --include=R.java 'int ColorStateListItem_lStar = ' "$TARGET/generated-sources/r" \
  | xargs -r grep -L 'ColorStateListItem_android_lStar' \
  | xargs -r sed -i 's/^\( *public static final int \)ColorStateListItem_lStar = \([0-9]*\);/&\n\1ColorStateListItem_android_lStar = \2;/' || true

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PACKAGE
PROPS
