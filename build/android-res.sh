#!/bin/sh
# Android glue for a plain Maven build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has written
#   $TARGET/aar/main.txt  ':'-separated paths of the compile/provided-scope AARs (build-classpath)
#   $TARGET/aar/test.txt  ':'-separated paths of all AARs incl. test scope (build-classpath)
# It
#   1. unpacks every AAR, and unzips its classes.jar + libs/*.jar into target/classes
#      (test-only AARs into target/test-classes) so javac and surefire see them;
#   2. runs aapt (v1) once over the app res + every AAR res, writing R.java for the app and
#      for every AAR package (--extra-packages) and the binary resource apk resources.ap_;
#   3. writes com/android/tools/test_config.properties (Robolectric's build-system API) into
#      target/test-classes, pointing at the manifest and resources.ap_.
# Usage: android-res.sh TARGET_DIR MANIFEST RES_DIR AAPT FRAMEWORK_RES_APK
set -eu

TARGET=$1
MANIFEST=$2
RES=$3
AAPT=${4:-aapt}
FRAMEWORK=${5:-/usr/share/android-framework-res/framework-res.apk}

EXPLODED=$TARGET/aar/exploded
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# one path per line, in Maven's class path order (dependents before their dependencies)
list() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d' || true; }

RES_ARGS=""      # -S dirs of the AARs, in class path order (aapt: first -S wins)
PKGS=""          # ':'-separated AAR packages that need an R class

n=0
explode() {      # $1 = .aar, $2 = where its classes go
  n=$((n + 1))
  d="$EXPLODED/$n-$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # exit status 1 = warnings only (bugly's classes.jar is an empty zip)
    unzip -q -o "$j" -d "$2" || [ $? -eq 1 ]
  done
  # no jar manifests, signatures or module descriptors in the class directories
  rm -f "$2/META-INF/MANIFEST.MF" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2/module-info.class"
  # resources: only directories that hold files
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    RES_ARGS="$RES_ARGS -S $d/res"
    has_res=1
  else
    has_res=0
  fi
  # an R class is needed when the library has symbols (non-empty R.txt) or resources
  pkg=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
  if [ -n "$pkg" ] && { [ -s "$d/R.txt" ] || [ "$has_res" = 1 ]; }; then
    case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="${PKGS:+$PKGS:}$pkg" ;; esac
  fi
}

MAIN_AARS=$(list "$TARGET/aar/main.txt")
for aar in $MAIN_AARS; do explode "$aar" "$TARGET/classes"; done
# test-only AARs (e.g. androidx.test:monitor that Robolectric needs)
for aar in $(list "$TARGET/aar/test.txt"); do
  case "
$MAIN_AARS
" in *"
$aar
"*) continue ;; esac
  explode "$aar" "$TARGET/test-classes"
done

# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES" $RES_ARGS \
  -I "$FRAMEWORK" \
  ${PKGS:+--extra-packages "$PKGS"} \
  -J "$GEN" \
  -F "$APK"

ABS_TARGET=$(cd "$TARGET" && pwd)
ABS_MANIFEST=$(cd "$(dirname "$MANIFEST")" && pwd)/$(basename "$MANIFEST")
APP_PKG=$(grep -o '[[:space:]]package="[^"]*"' "$MANIFEST" | head -1 | sed 's/.*package="\([^"]*\)"/\1/')
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ABS_MANIFEST
android_resource_apk=$ABS_TARGET/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: R for $APP_PKG + ${PKGS:-no AAR packages}" >&2
