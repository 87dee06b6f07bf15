#!/usr/bin/env python3
"""Android packaging steps that Maven has no plugin for (run at generate-sources).

- unpacks each AAR under target/aars/ and puts its classes.jar and libs/*.jar into
  target/classes (test-only AARs into target/test-classes);
- copies the app's and the AARs' res/ folders, rewriting what Debian's aapt (v1) rejects;
- runs aapt: R.java for the app and every package that reads its own R, the text symbols
  and the resources apk that Robolectric reads, and writes the manifest Robolectric reads.
Does nothing when its inputs have not changed.
"""
import fcntl, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
ANDROID = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
STUB_RES = os.path.join(BASE, 'stubs/src/main/res')
# the app's other R names, and the stand-ins in stubs/ that read their own resources
APP_PACKAGES = ['com.zensavia.ssd.fe.china1', 'com.zensavia.farawaytextview', 'com.stfalcon.chatkit']
GLIDE_MODULE = os.path.join(BASE, 'src/main/java/com/zensavia/sds/AppGlideModule.kt')


def read_list(name):
    path = os.path.join(ANDROID, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def tree_digest(h, root):
    for d, dirs, files in sorted(os.walk(root)):
        dirs.sort()
        for f in sorted(files):
            p = os.path.join(d, f)
            h.update(p.encode())
            h.update(open(p, 'rb').read())


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aars', name)
    if os.path.exists(out):
        shutil.rmtree(out)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                    if info.filename.startswith('META-INF/') and not info.filename.startswith('META-INF/services') \
                            and not info.filename.endswith('.kotlin_module'):
                        continue
                    z.extract(info, classes_dir)
    return out


VERSIONED = re.compile(r'-v(\d+)$')


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    for entry in sorted(os.listdir(src)):
        m = VERSIONED.search(entry)
        if m and int(m.group(1)) > 29:
            continue
        sdir, ddir = os.path.join(src, entry), os.path.join(dst, entry)
        if not os.path.isdir(sdir):
            continue
        os.makedirs(ddir, exist_ok=True)
        values = entry.split('-')[0] == 'values'
        for f in sorted(os.listdir(sdir)):
            sp, dp = os.path.join(sdir, f), os.path.join(ddir, f)
            if f.endswith('.xml'):
                text = open(sp, encoding='utf-8').read()
                text = rewrite_values(text) if values else text.replace('"@id/', '"@+id/')
                open(dp, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(sp, dp)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def main():
    main_aars = read_list('aars-main.txt')
    all_aars = read_list('aars-all.txt')
    h = hashlib.sha256()
    h.update(open(__file__, 'rb').read())
    h.update('\n'.join(main_aars + all_aars).encode())
    for p in (MANIFEST, GLIDE_MODULE):
        if os.path.exists(p):
            h.update(open(p, 'rb').read())
    for root in (APP_RES, STUB_RES):
        if os.path.isdir(root):
            tree_digest(h, root)
    digest = h.hexdigest()
    stamp = os.path.join(ANDROID, 'stamp')
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(os.path.join(ANDROID, 'resources.ap_')) \
            and os.path.isdir(os.path.join(TARGET, 'classes', 'androidx')):
        print('android-res: up to date')
        return 0

    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    unpacked = []
    for aar in main_aars:
        unpacked.append(unpack(aar, classes))
    for aar in all_aars:
        if aar not in main_aars:
            unpack(aar, test_classes)

    res_root = os.path.join(TARGET, 'res')
    if os.path.exists(res_root):
        shutil.rmtree(res_root)
    res_dirs = []
    for i, src in enumerate([APP_RES, STUB_RES]):
        if os.path.isdir(src):
            dst = os.path.join(res_root, 'app%d' % i)
            copy_res(src, dst)
            res_dirs.append(dst)
    packages = list(APP_PACKAGES)
    for out in unpacked:
        res = os.path.join(out, 'res')
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isdir(res):
            dst = os.path.join(res_root, os.path.basename(out))
            copy_res(res, dst)
            if os.path.isdir(dst):
                res_dirs.append(dst)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = manifest_package(os.path.join(out, 'AndroidManifest.xml'))
            if pkg and pkg not in packages:
                packages.append(pkg)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    if os.path.exists(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-J', gen, '--extra-packages', ':'.join(packages),
            '--output-text-symbols', ANDROID, '-F', os.path.join(ANDROID, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        print('android-res: aapt failed', file=sys.stderr)
        return r.returncode
    shutil.copyfile(MANIFEST, os.path.join(ANDROID, 'AndroidManifest.xml'))

    # Glide's annotation processor reads only AppGlideModule.kt (kapt's source folder).
    glide_src = os.path.join(TARGET, 'glide-src')
    os.makedirs(glide_src, exist_ok=True)
    shutil.copyfile(GLIDE_MODULE, os.path.join(glide_src, 'AppGlideModule.kt'))
    open(stamp, 'w').write(digest)
    print('android-res: %d resource folders, R for %d packages' % (len(res_dirs), len(packages)))
    return 0


if __name__ == '__main__':
    os.makedirs(ANDROID, exist_ok=True)
    with open(os.path.join(ANDROID, '.lock'), 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        sys.exit(main())
