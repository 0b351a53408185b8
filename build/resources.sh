#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path and links every
# resource with Debian's aapt2, keeping the ids of the R classes in the source tree.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# The classes of each AAR (and its libs/*.jar); the test AARs go to the test class path.
unpack() { # aar, class folder
  local dir="$T/aar/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-classes"; done
rm -rf "$T"/aar/monitor-* "$T"/aar/espresso-*

# Every non-styleable field of the R classes in the source tree keeps its id.
grep -h -E 'public static (final )?int [A-Za-z_0-9]+ = [0-9]+;|public static final class [a-z]+' \
    src/main/java/xyz/dravirix/app/R.java src/main/java/androidx/recyclerview/R.java \
    src/main/java/androidx/lifecycle/runtime/R.java |
  awk '$4 == "class" { type = $5; next }
       type != "styleable" { for (i = 2; i < NF; i++) if ($i == "=") { v = $(i + 1); sub(/;/, "", v)
         printf "xyz.dravirix.app:%s/%s = 0x%08x\n", type, $(i - 1), v } }' \
  > "$T/stable-ids.txt"

links=() packages=()
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$T/flat/$(basename "$dir").zip"
    links+=(-R "$T/flat/$(basename "$dir").zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
"$AAPT2" compile --dir src/main/res -o "$T/flat/app.zip"
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R "$T/flat/app.zip" --stable-ids "$T/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$T/resources.ap_"
# The source tree holds these R classes with their fixed ids.
rm -rf "$T/generated-sources/r/xyz/dravirix/app" "$T/generated-sources/r/androidx/recyclerview" \
  "$T/generated-sources/r/androidx/lifecycle/runtime"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=xyz.dravirix.app
EOF
