#!/usr/bin/env bash
# Developer check: compiles the whole tree (src/main/java, stubs/src/main/java, generated R and
# GlideApp) with kotlinc and then javac into a private folder, and prints the errors.
# Usage: build-tools/check-compile.sh NAME [--java]   (output in /tmp/check-NAME)
set -u
cd "$(dirname "$0")/.."
name=${1:-default}; out=/tmp/check-$name; rm -rf "$out"; mkdir -p "$out/classes"
python3 build-tools/android-res.py >/dev/null || { echo "android-res.py (aapt) failed: run it to see why"; exit 1; }
if [ ! -s target/android/jars.txt ]; then
  mvn -o -q dependency:build-classpath -DincludeScope=compile -DexcludeTypes=aar -Dmdep.outputFile=target/android/jars.txt >/dev/null
fi
cp="$(cat target/android/jars.txt)"
for j in target/aars/*/classes.jar target/aars/*/libs/*.jar; do [ -f "$j" ] && cp="$cp:$j"; done
kc=$(cat build-tools/.kotlinc-classpath 2>/dev/null || echo "")
if [ -z "$kc" ]; then
  d=~/.m2/repository/org/jetbrains
  kc=$d/kotlin/kotlin-compiler-embeddable/2.1.21/kotlin-compiler-embeddable-2.1.21.jar:$d/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$d/annotations/13.0/annotations-13.0.jar:$d/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$d/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$d/kotlin/kotlin-daemon-embeddable/2.1.21/kotlin-daemon-embeddable-2.1.21.jar:$d/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$d/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
fi
# at most two compiles at once (each takes about 3 GB)
exec 8>/tmp/check-slot1.lock 9>/tmp/check-slot2.lock
until flock -n 8 || flock -n 9; do sleep 2; done
srcs="src/main/java stubs/src/main/java target/generated-sources/r target/generated-sources/kapt/compile"
java -Xmx3g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -module-name com.zensavia.ssd.fe.china1_prodEngineerRelease -Xnullability-annotations=@android.annotation:warn \
  -nowarn -cp "$cp" -d "$out/classes" $srcs > "$out/kotlin.log" 2>&1
kstatus=$?
grep -E '^(error|e:)|: error:' "$out/kotlin.log" | sed "s#$PWD/##" > "$out/errors.txt"
echo "kotlin: exit $kstatus, $(wc -l < "$out/errors.txt") errors (full log $out/kotlin.log, errors $out/errors.txt)"
if [ "${2:-}" = "--java" ] && [ $kstatus -eq 0 ]; then
  find $srcs -name '*.java' > "$out/java-files.txt"
  javac -proc:none -nowarn -d "$out/classes" -cp "$cp:$out/classes" @"$out/java-files.txt" > "$out/java.log" 2>&1
  echo "javac: exit $? (log $out/java.log)"; grep -c 'error:' "$out/java.log"
fi
