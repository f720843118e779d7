#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources): puts the AARs' classes on the classpath,
# makes the R classes and the resource apk with aapt, and writes Robolectric's test config.
# Usage: android-build.sh <app package>
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=$1
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# AARs: classes into target/classes (test-only ones into target/test-classes), resources aside.
rm -rf $T/aar/unpacked && mkdir -p $T/aar/unpacked $T/classes $T/test-classes
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/unpacked/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$T/aar/compile/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# aapt v1 reads neither <id name="x"/> nor android:lStar (API 31, unknown to framework-res).
resdirs=(); packages=()
for dir in $T/aar/unpacked/*/; do
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#\s+android:lStar="[^"]*"##g' {} +
    resdirs+=(-S "$dir/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
appres=(); [ -d src/main/res ] && appres=(-S src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${appres[@]}" "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --output-text-symbols $T

# androidx.core reads R.styleable.ColorStateListItem_android_lStar: put the framework id back.
python3 - "$T/generated-sources/r/androidx/core/R.java" <<'PY'
import re, sys
path = sys.argv[1]; s = open(path).read()
arr = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', s)
idx = re.findall(r'public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);', s)
if arr and 'android_lStar' not in dict(idx):
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', arr.group(1))]
    attrs = sorted([(ids[int(i)], n) for n, i in idx] + [(0x01010647, 'android_lStar')])
    s = re.sub(r'\s*public static final int ColorStateListItem_\w+\s*=\s*\d+;', '', s)
    s = s.replace(arr.group(0), 'public static final int[] ColorStateListItem={%s};\n' % ', '.join('0x%08x' % i for i, _ in attrs)
        + ''.join('        public static final int ColorStateListItem_%s=%d;\n' % (n, k) for k, (_, n) in enumerate(attrs)))
    open(path, 'w').write(s)
PY

# Robolectric's binary-resources mode reads this.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
