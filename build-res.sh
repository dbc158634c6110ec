#!/usr/bin/env bash
# Android resources + AAR wiring for a Gradle-less Maven build (called by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR dependency to target/aars/).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Needs: aapt + framework-res.apk (apt-get install -y aapt android-framework-res), unzip (or the JDK's jar), perl, sed.
# Produces:
#   target/classes/...                          classes.jar (+ libs/*.jar) of every AAR: on kotlinc/javac/surefire classpaths
#   target/generated-sources/aapt/**/R.java     R for the app, for com.xxx.lib and for every AAR's package
#   target/resources.ap_                        resources.arsc + compiled res + binary manifest (Robolectric binary mode)
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1
OUT=$2
APP_PKG=com.galvivia.customer
OWN_EXTRA_PKGS=com.xxx.lib                 # more R packages for our own code, ':'-separated
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
FRAMEWORK_API=29
GEN="$OUT/generated-sources/aapt"
CLASSES="$OUT/classes"
WORK="$OUT/aar"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
unz() {  # unz ZIP DIR
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

rm -rf "$GEN" "$WORK"
mkdir -p "$GEN" "$CLASSES" "$WORK" "$OUT/test-classes/com/android/tools"

# Unpack the AARs; copy our res next to them so the same fix-ups apply (src/ is never modified).
for a in "$OUT"/aars/*.aar; do unz "$a" "$WORK/$(basename "$a" .aar)"; done
mkdir -p "$WORK/_app" && cp -r "$BASE/src/main/res" "$WORK/_app/res"

# --- aapt1 fix-ups for resources written for aapt2 / newer framework APIs ---
#  values: <id name=".."/> shorthand -> <item type="id" name=".."/>
#  values: <attr format=".." name="android:x"/> in a declare-styleable re-declares a framework attr -> drop the format
#  values: <dimen>30%</dimen> (a fraction) -> <item type="dimen" format="fraction">
#  values: core >= 1.7 has <attr name="android:lStar"/> (API 31) in styleable ColorStateListItem -> a non-framework attr
#          "android_lStar" keeps the R field ColorStateListItem_android_lStar that core's code reads (hasValue() is false)
find "$WORK"/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
#  layouts: aapt1 can't resolve forward references "@id/x" -> "@+id/x"
find "$WORK"/*/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
#  qualifiers above API 29 (-v30, -v31, -v34 ...) use system_* colors, android:lStar ... -> drop those dirs;
#  the default variants (which every library must have for minSdk < 30) are then used, also on SDK 35
for dir in "$WORK"/*/res/*-v[0-9]*; do
  if [[ $dir =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > FRAMEWORK_API )); then rm -rf "$dir"; fi
done
#  aapt2 <macro name="m">value</macro> (material >= 1.9): inline each @macro/m, drop the <macro> elements
for r in "$WORK"/*/res; do
  grep -rqs '<macro ' "$r"/values* || continue
  perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$r"/values*/*.xml > "$r/../macros.tsv"
  grep -rlZ -e '@macro/' -e '<macro ' "$r" | MACROS="$r/../macros.tsv" xargs -0 perl -i -pe '
    BEGIN { open M, "<", $ENV{MACROS} or die; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    s#<macro name="[^"]+">[^<]*</macro>##g;
    for my $i (1..5) { s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : die "undefined macro $1"#ge }'
done

# --- per AAR: classes, res dir, package ---
res_args=(-S "$WORK/_app/res")            # first -S wins: the app's resources override the libraries'
pkgs=()
IFS=: read -r -a pkgs <<<"$OWN_EXTRA_PKGS"
for a in "$OUT"/aars/*.aar; do
  d="$WORK/$(basename "$a" .aar)"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$CLASSES"; fi
  done
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  --custom-package "$APP_PKG" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# The first commit keeps its own R$anim, R$animator and R$bool classes for these two packages: leave those
# nested classes out of their generated R (nothing reads them; the names would clash).
for r in "$GEN/com/galvivia/customer/R.java" "$GEN/com/xxx/lib/R.java"; do
  perl -0pi -e 's/    public static final class (anim|animator|bool) \{.*?\n    \}\n//gs' "$r"
done

# Robolectric reads this from the test classpath (DefaultManifestFactory); binary resources come from the .ap_.
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
