#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  build-android.sh <target-dir> <framework-res.apk>
# Inputs : target/aar/all.txt, target/aar/main.txt (written by dependency:build-classpath, ':'-separated, class-path order)
# Outputs: target/aar/<name>/...                     unpacked AARs
#          target/classes/...                        classes.jar of every main-scope AAR (compile + test class path)
#          target/test-classes/...                   classes.jar of test-only AARs (androidx.test:monitor, ...)
#          target/generated-sources/r/**/R.java      R for the app and for every library package
#          target/resources.ap_                      compiled resources (resources.arsc + binary XML + manifest)
#          target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
set -euo pipefail
T=$1
FW=$2
BASE=$(cd "$(dirname "$0")" && pwd)
APP_PKG=com.zenmerio.android
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAR_DIR=$T/aar
GEN=$T/generated-sources/r
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$GEN"

# ---- 1. unpack AARs (only when the AAR list changed) ----
IFS=: read -r -a ALL <<< "$(tr -d '\n' < "$AAR_DIR/all.txt")"
MAIN_LIST=":$(tr -d '\n' < "$AAR_DIR/main.txt"):"
if ! cmp -s "$AAR_DIR/all.txt" "$AAR_DIR/unpacked.txt" 2>/dev/null; then
  # dependency set changed (or first build): start from empty dirs so no stale library classes survive
  find "$AAR_DIR" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  rm -rf "$T/classes" "$T/test-classes"; mkdir -p "$T/classes" "$T/test-classes"
  for aar in "${ALL[@]}"; do
    d=$AAR_DIR/$(basename "$aar" .aar)
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    # aapt 1 rejects file names with '$' (AGP writes '$foo__0.xml' for extracted <aapt:attr> drawables):
    # rename them and rewrite the references.
    if [ -d "$d/res" ] && find "$d/res" -name '$*' | grep -q .; then
      find "$d/res" -name '$*' | while read -r f; do mv "$f" "$(dirname "$f")/aapt_$(basename "$f" | cut -c2-)"; done
      grep -rl '/\$' "$d/res" | xargs -r sed -i 's#\(@[a-z]*/\)\$#\1aapt_#g'
    fi
    # AAPT2-only syntax that aapt 1 rejects:
    #  - <id name="x"/>                      -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/> inside declare-styleable -> drop the format
    #    ("Attribute "android:alpha" has already been defined")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
    fi
    #  - forward references "@id/x" to an id defined later with @+id (aapt 1 links in order) -> "@+id/x"
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
    # classes (+ bundled libs/*.jar) -> output dirs
    if [[ $MAIN_LIST == *":$aar:"* ]]; then out=$T/classes; else out=$T/test-classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
  done
  cp "$AAR_DIR/all.txt" "$AAR_DIR/unpacked.txt"
  rm -f "$APK"   # force relink
fi

# ---- 2. aapt: link app res + all main-scope AAR res, R for every package ----
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for aar in "${ALL[@]}"; do
  [[ $MAIN_LIST == *":$aar:"* ]] || continue
  d=$AAR_DIR/$(basename "$aar" .aar)
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

if [ ! -f "$APK" ] || [ -n "$(find "$BASE/src/main/res" "$MANIFEST" -newer "$APK" 2>/dev/null | head -1)" ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  echo "aapt: linking $(( ${#RES_ARGS[@]} / 2 )) res dirs, extra packages: $EXTRA"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FW" "${RES_ARGS[@]}" \
    --extra-packages "$EXTRA" \
    -J "$GEN" -F "$APK"
else
  echo "aapt: resources up to date"
fi

# ---- 3. tell Robolectric where the compiled resources and manifest are ----
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
EOF
