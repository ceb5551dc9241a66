#!/usr/bin/env bash
# Run by Maven at generate-sources, after maven-dependency-plugin copied the AARs to target/aars/<scope>:
# unzips each AAR beside itself, puts its classes.jar into target/classes (test-scope AARs into
# target/test-classes), then runs aapt once over the app's and the AARs' resources, giving R.java for
# the app and each AAR package and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
res=() packages=()
for aar in target/aars/*/*.aar; do
    dir=${aar%.aar}
    classes=target/classes
    [[ $aar == target/aars/test/* ]] && classes=target/test-classes
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
