#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs onto the class path, makes R and the
# resource apk with Debian's aapt, and readies the Kotlin Android Extensions compiler plugin.
# Arguments: the framework-res.apk to link against, the app's extra R packages (colon-separated).
set -euo pipefail
framework=$1; extra=$2
T=target
# The sources that are built: src/main/java less the files that build/left-out.txt names.
rm -rf "$T/main-src"; cp -r src/main/java "$T/main-src"
grep -v '^#' build/left-out.txt | while read -r f; do rm -f "$T/main-src/${f:-none}"; done
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/ids/values"

# Unpacks each AAR of a list once; its classes go to the given folder. Prints the unpacked folders.
unpack() {
  tr ':' '\n' < "$1" | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    echo "$d"
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    # aapt v1 reads neither <id name=…/> nor format= on android: attributes inside a styleable.
    if [ -d "$d/res" ]; then find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +; fi
    touch "$d/.done"
  done
}
main_aars=$(unpack "$T/aar-main.txt" "$T/classes")
unpack "$T/aar-test.txt" "$T/test-classes" > /dev/null
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# Every id that the AARs declare, so layouts that use @id/… before defining it still link.
res_args=(); packages=(); : > "$T/ids-all.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for d in $main_aars; do
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      awk '$2 == "id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt" >> "$T/ids-all.txt"
    fi
  done
  sort -u "$T/ids-all.txt"
  echo '</resources>'
} > "$T/ids/values/ids.xml"
printf -v pkgs '%s:' "${packages[@]}"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -S "$T/ids" \
  -J "$T/generated-sources/aapt" --extra-packages "${pkgs}${extra}" -F "$T/resources.ap_"

# The published compiler plugin is built for the relocated (embeddable) compiler; point it back.
tools="$T/tools"
if [ ! -f "$tools/kotlin-android-extensions-remapped.jar" ]; then
  java -cp "$tools/asm.jar:$tools/asm-commons.jar:$tools/asm-tree.jar" build/Remap.java \
    "$tools/kotlin-android-extensions.jar" "$tools/kotlin-android-extensions-remapped.jar"
fi
