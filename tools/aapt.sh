#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs that Maven resolved (lists in target/aar),
# puts their classes on the class path and generates R for the app and each library with aapt.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
    echo "aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res" >&2
    exit 1
fi
X=target/aar/x
rm -rf "$X" target/generated-sources/r
mkdir -p "$X" target/classes target/test-classes target/generated-sources/r
main=$(cat target/aar/main.txt)
res=""; pkgs=""; n=0
for aar in $(tr ':' ' ' < target/aar/test.txt); do
    n=$((n + 1)); d="$X/$n"
    unzip -qo "$aar" -d "$d"
    case ":$main:" in
        *":$aar:"*) out=target/classes
            [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && res="$res -S $d/res"
            p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
            pkgs="$pkgs${pkgs:+:}$p" ;;
        *) out=target/test-classes ;;
    esac
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
done
rm -rf target/classes/META-INF target/test-classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
    -S src/main/res $res -A src/main/assets --extra-packages "$pkgs" \
    -J target/generated-sources/r -F target/app-resources.ap_
