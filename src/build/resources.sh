#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class path, compiles the app's and the
# AARs' resources with Debian's aapt into target/resources.ap_ and R.java, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/../.."
BASE=$PWD
T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || {
  echo "needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
main=$(tr ':' '\n' < $T/aar-main.txt)
test=$(tr ':' '\n' < $T/aar-test.txt)

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aars/$name
  if [ ! -f $dir/.done ]; then
    rm -rf $dir; mkdir -p $dir; unzip -qo "$1" -d $dir
    if [ -d $dir/res ]; then # aapt v1 syntax and API 29 framework
      find $dir/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find $dir/res -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g' {} +
      find $dir/res -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch $dir/.done
  fi
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
}

for aar in $main; do unpack "$aar" $T/classes; done
for aar in $test; do grep -qxF "$aar" <<<"$main" || unpack "$aar" $T/test-classes; done

# aapt: app resources first, then each AAR in Maven's order; R for the app and every library package
# that has resources, except those whose R.java the sources already hold.
args=(-S $BASE/src/main/res)
pkgs=()
for aar in $main; do
  dir=$T/aars/$(basename "$aar" .aar)
  [ -d $dir/res ] && args+=(-S $dir/res)
  if [ -s $dir/R.txt ]; then
    pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' $dir/AndroidManifest.xml)
    [ -f $BASE/src/main/java/${pkg//.//}/R.java ] || pkgs+=($pkg)
  fi
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $BASE/src/main/AndroidManifest.xml "${args[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.norvitor.benesse
EOF
