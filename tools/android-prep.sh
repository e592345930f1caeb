#!/usr/bin/env bash
# Android build steps Maven lacks. Run by Maven in generate-sources (exec-maven-plugin),
# after maven-dependency-plugin copied every AAR to target/aar/{main,test}/.
# Argument: the org.robolectric:android-all jar (source of the API 30-35 resource ids).
#  1. AAR classes -> target/classes (main) and target/test-classes (test): Maven puts no
#     AAR on a class path, but these folders are always on it.
#  2. Debian's aapt links src/main/res with every AAR's res against framework-res.apk
#     (Android 10) plus a stub "android" package holding the newer public resources:
#     R.java for the app and for each AAR package (library code reads its own R), and
#     target/resources.ap_, the resource apk Robolectric loads.
#  3. javac compiles the R classes into target/classes.
#  4. com/android/tools/test_config.properties tells Robolectric where manifest and apk are.
set -euo pipefail
android_all=$1
cd "$(dirname "$0")/.."
base=$PWD
t=target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] ||
  { echo "android-prep: needs Debian packages aapt and android-framework-res" >&2; exit 1; }

# 1. AAR classes and resources
mkdir -p $t/classes $t/test-classes/com/android/tools
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" classes.jar 'libs/*' AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
  done
done

# 2a. Stub "android" package with the public resources of API 30-35 (ids from android.R in
#     android-all), so resources naming e.g. android:lStar or @android:color/system_neutral1_10 link.
stub=$t/android-stub
rm -rf $stub && mkdir -p $stub/res/values $stub/cls
aapt dump resources $framework 2>/dev/null |
  sed -n 's#.*spec resource 0x01[0-9a-f]* android:\([a-z]*\)/\([A-Za-z0-9_.]*\):.*#\1 \2#p' > $stub/old.txt
unzip -qo "$android_all" 'android/R$*.class' -d $stub/cls
{
  echo '<resources>'
  javap -constants -cp $stub/cls 'android.R$attr' 'android.R$bool' 'android.R$color' 'android.R$dimen' \
      'android.R$drawable' 'android.R$id' 'android.R$integer' 'android.R$string' |
    awk '/^public .*class android\.R\$/ { split($(NF - 1), c, "$"); ty = c[2] }
         / int [A-Za-z0-9_]+ = [0-9]+;$/ { sub(";", "", $NF); print ty, $(NF - 2), $NF }' |
    awk 'NR == FNR { old[$1 " " $2] = 1; next } !old[$1 " " $2]' $stub/old.txt - |
  while read -r ty name id; do
    case $ty in
      attr) echo "<attr name=\"$name\" format=\"reference|color|boolean|integer|float|dimension|fraction|string\"/>" ;;
      color|drawable) echo "<$ty name=\"$name\">#00000000</$ty>" ;;
      dimen) echo "<dimen name=\"$name\">0dp</dimen>" ;;
      bool) echo "<bool name=\"$name\">false</bool>" ;;
      integer) echo "<integer name=\"$name\">0</integer>" ;;
      string) echo "<string name=\"$name\"></string>" ;;
      id) echo "<item type=\"id\" name=\"$name\"/>" ;;
    esac
    printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$ty" "$name" "$id"
  done
  echo '</resources>'
} > $stub/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $stub/AndroidManifest.xml
aapt package -f -x -M $stub/AndroidManifest.xml -S $stub/res -F $stub/stub.apk

# 2b. All resource folders, and the AAR packages whose R class some AAR code reads
res=(-S src/main/res)
pkgs=()
for dir in $t/aar/*/*/; do
  if [ -d "$dir/res" ]; then
    # aapt (v1) reads no <id name="x"/> shorthand, which aapt2-era AARs use
    { grep -rlZ --include='*.xml' '<id ' "$dir/res" || true; } |
      xargs -0r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g'
    # nor <macro> (aapt2 inlines them): put each macro's value where @macro/name stands
    if grep -rqs --include='*.xml' '<macro ' "$dir/res"; then
      python3 - "$dir/res" <<'PY'
import glob, re, sys
files = glob.glob(sys.argv[1] + "/**/*.xml", recursive=True)
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
        macros[n] = v
for f in files:
    t = open(f, encoding="utf-8").read()
    u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    u = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), u)
    if u != t:
        open(f, "w", encoding="utf-8").write(u)
PY
    fi
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
read_r=$(for jar in $t/aar/*/*/classes.jar; do unzip -p "$jar"; done |
  { grep -aoE '[a-z][a-z0-9_]*(/[a-z0-9_]+)*/R\$' || true; } | sed 's#/R\$##; s#/#.#g' | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | comm -12 - <(echo "$read_r") | paste -sd:)
# the project's own code imports R from these packages too: one res/ serves them all
extra=$extra:$(sed -n 's/^[[:space:]]*<!-- r-package \(.*\) -->$/\1/p' src/main/AndroidManifest.xml | paste -sd:)

# 2c. Link. A line of an AAR's resources that Android 10's aapt rejects (e.g. an enum
#     value added later) is blanked, with a note, and aapt runs again.
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
for try in $(seq 20); do
  if aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $stub/stub.apk -I $framework \
      --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_ 2> $t/aapt.log; then
    break
  fi
  bad=$(grep -oE "^$t/aar/[^:]+:[0-9]+: error" $t/aapt.log | sort -u || true)
  if [ -z "$bad" ] || [ "$try" = 20 ]; then grep -v '^ResourceType W' $t/aapt.log >&2; exit 1; fi
  while IFS=: read -r file line _; do
    echo "android-prep: aapt rejects $file:$line, dropped: $(sed -n "${line}p" "$file" | xargs)"
    sed -i "${line}s/.*//" "$file"
  done <<< "$bad"
done

# 3. R classes
javac -nowarn -encoding UTF-8 --release 17 -d $t/classes $(find $t/generated-sources/r -name R.java)

# 4. Robolectric's build-system config (what the Android Gradle plugin would write)
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$t/resources.ap_
EOF
