#!/usr/bin/env bash
# The Android build steps Maven has no plugin for. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin (build-classpath) wrote the paths of all resolved AARs to target/aars.txt.
#
# usage: android-prep.sh <basedir> <build dir> <app package> <minSdk> <targetSdk>
#
# Produces:
#   target/included-sources/            links to src/main/java less the files named in build/left-out.txt
#   target/classes/                     classes.jar (+ libs/*.jar) of every AAR, so they are on the kotlinc, javac
#                                       and surefire class paths without further plumbing
#   target/android/AndroidManifest.xml  src/main/AndroidManifest.xml with package and uses-sdk added if missing
#   target/generated-sources/aapt/      R.java for the app package and every library package that has resources
#   target/android/resources.ap_        compiled resources + assets, loaded by Robolectric's binary resources mode
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where the two above are
#
# Needs Debian's aapt (it ships /usr/bin/aapt2) and android-framework-res packages, and unzip.
set -euo pipefail

BASE=$1
T=$2
APP_PACKAGE=$3
MIN_SDK=$4
TARGET_SDK=$5

AAR=$T/aar
OUT=$T/android
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT" "$GEN" "$AAR" "$T/included-sources"

# The sources the build compiles: src/main/java less build/left-out.txt (one path a line, from the project root).
(cd "$BASE" && find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort \
  | grep -vxF -f <(grep -v '^#' build/left-out.txt 2>/dev/null; echo /dev/null)) | while read -r f; do
  d=$T/included-sources/${f#src/main/java/}
  mkdir -p "$(dirname "$d")"
  ln -s "$BASE/$f" "$d"
done
mkdir -p "$OUT/compiled" "$GEN" "$AAR" "$T/classes" "$T/test-classes/com/android/tools"

# 0. Unpack the AARs, in Maven's class path order (direct dependencies first).
IFS=: read -r -a AAR_FILES < "$T/aars.txt" || true   # a single line without a newline
DIRS=()
for f in "${AAR_FILES[@]}"; do
  d=$AAR/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  DIRS+=("$d")
done

# 1. Library classes. An AAR's classes.jar has no R classes: aapt2 generates them below.
for d in "${DIRS[@]}"; do
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# SmartRefreshLayout is built on the Support Library: point its classes at AndroidX, as Gradle's Jetifier would.
java -cp "$T/jetifier/asm.jar:$T/jetifier/asm-commons.jar" "$BASE/build/Jetify.java" "$T/classes" com/scwang/smart

# 2. Library resources. Debian's framework-res.apk is API 29: framework attributes added later are unknown.
#    core >= 1.7 declares <attr name="android:lStar"/> (API 31) in its ColorStateListItem styleable. Make it a
#    library attr named android_lStar: the R field keeps its name (R.styleable.ColorStateListItem_android_lStar).
for f in $(grep -rlE '<attr name="android:lStar"' "$AAR" --include='*.xml' || true); do
  sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#' "$f"
done
#    Resource folders for API 30 and later name framework resources that API 29 lacks: leave them out.
find "$AAR" -path '*/res/*' -maxdepth 4 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +
#    Material 1.9 declares <macro> resources (aapt2 of AGP 7+); Debian's aapt2 has none: put each macro's value
#    where it is referenced and drop the declarations.
python3 - "$AAR" <<'PY'
import os, re, sys
macros, files = {}, []
for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n.endswith('.xml') and '/res/' in root + '/':
            p = os.path.join(root, n); t = open(p, encoding='utf-8').read()
            if '<macro' in t or '@macro/' in t:
                files.append(p)
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
for p in files:
    t = open(p, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(3):   # a macro may name another
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    open(p, 'w', encoding='utf-8').write(t)
PY
OVERLAYS=()
PACKAGES=()
for (( i=${#DIRS[@]}-1; i>=0; i-- )); do   # aapt2 overlays: the last one wins, so direct dependencies go last
  d=${DIRS[$i]}
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    aapt2 compile --dir "$d/res" -o "$OUT/compiled/$(basename "$d").zip"
    OVERLAYS+=(-R "$OUT/compiled/$(basename "$d").zip")
  fi
  if [ -s "$d/R.txt" ]; then   # the library has resources (its own or inherited), so its code uses its R class
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/compiled/app.zip"
OVERLAYS+=(-R "$OUT/compiled/app.zip")   # the app overrides its libraries

# 3. Manifest for aapt2 and Robolectric. AGP 8 manifests have no package (the namespace is in Gradle) and usually
#    no uses-sdk; without targetSdkVersion Robolectric would treat the app as targeting API 1.
MANIFEST=$OUT/AndroidManifest.xml
cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
if ! grep -q 'package="' "$MANIFEST"; then
  sed -i -E "0,/<manifest([[:space:]>])/s//<manifest package=\"$APP_PACKAGE\"\1/" "$MANIFEST"
fi
if ! grep -q '<uses-sdk' "$MANIFEST"; then
  sed -i -E "0,/(<application)/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    \1#" "$MANIFEST"
fi

# 4. Link: one resource table, so the app's and every library's R share the same (final) ids.
ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
aapt2 link -o "$OUT/resources.ap_" --manifest "$MANIFEST" -I "$FRAMEWORK" --auto-add-overlay "${ASSETS[@]}" \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" "${OVERLAYS[@]}"

# 5. Robolectric's build-system API (read from the test class path by RobolectricTestRunner).
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: ${#DIRS[@]} AARs, $(( ${#OVERLAYS[@]} / 2 )) resource sets, ${#PACKAGES[@]} library R packages"
