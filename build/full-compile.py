#!/usr/bin/env python3
"""Compiles every source file, pending ones included, and reports each error with its file.

    python3 build/full-compile.py            kotlinc, then javac, over src/main/java (less the
                                              left-out list) and stubs/; prints every error and a
                                              count of errors per folder
    python3 build/full-compile.py --pending  finds the files that compile together and writes
                                              the others to build/pending.txt
    --work DIR                               where to build (default target/full), so that
                                              several runs can go on at once

kotlinc runs first with the Java sources beside it; javac then compiles the Java sources against
its output. While Kotlin files fail, javac sees no Kotlin classes, so its count means little.
"""
import argparse, collections, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')


def read_list(name):
    path = os.path.join(ROOT, 'build', name)
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def sources(left_out):
    """Maps each path relative to its source root to its real path; stubs/<folder>/ is cut off."""
    found = {}
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, SRC)
                if rel not in left_out:
                    found[rel] = full
    if os.path.isdir(STUBS):
        for folder in sorted(os.listdir(STUBS)):
            base = os.path.join(STUBS, folder)
            for dirpath, _, files in os.walk(base):
                if os.path.relpath(dirpath, base).split(os.sep)[0] == 'resources':
                    continue
                for f in files:
                    if f.endswith(('.java', '.kt')):
                        full = os.path.join(dirpath, f)
                        found[os.path.relpath(full, base)] = full
    return found


def prepare(work):
    """Runs the Maven build up to the resources (AAR classes, aapt and R) and gets class paths."""
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    kotlin = re.search(r'<kotlin.version>([^<]+)<', pom).group(1)
    empty = os.path.join(work, 'none.txt')
    os.makedirs(work, exist_ok=True)
    open(empty, 'w').close()
    cp_file = os.path.join(work, 'cp.txt')
    kc_file = os.path.join(work, 'kotlinc.txt')
    # With every source excluded, only stubs and the generated R classes are copied.
    run(['mvn', '-q', '-Dbuild.dir=' + work, '-Dpending.list=' + os.path.join(work, 'all.txt'),
         'generate-sources', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file, '-DincludeScope=compile'],
        before=lambda: open(os.path.join(work, 'all.txt'), 'w').write('**/*\n'))
    run(['mvn', '-q', '-f', os.path.join(ROOT, 'build', 'kotlinc.xml'), '-Dkotlin.version=' + kotlin,
         'dependency:build-classpath', '-Dmdep.outputFile=' + kc_file])
    cp = open(cp_file).read().strip() + os.pathsep + os.path.join(work, 'classes')
    generated = {}
    gen_root = os.path.join(work, 'build-src')
    for dirpath, _, files in os.walk(gen_root):
        for f in files:
            if f == 'R.java':
                full = os.path.join(dirpath, f)
                generated[os.path.relpath(full, gen_root)] = full
    return cp, open(kc_file).read().strip(), generated


def run(cmd, before=None):
    if before:
        before()
    proc = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stdout.write(proc.stdout + proc.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:4]))


def stage(work, files):
    """Copies the given sources into one tree, so both compilers see the same package layout."""
    tree = os.path.join(work, 'src')
    shutil.rmtree(tree, ignore_errors=True)
    back = {}
    for rel, full in files.items():
        dest = os.path.join(tree, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(full, dest)
        back[dest] = full
    return tree, back


KT_ERR = re.compile(r'^([^: ][^:]*\.(?:kt|java)):(\d+):(\d+): error: (.*)$')
JAVAC_ERR = re.compile(r'^(/[^:]+\.java):(\d+): error: (.*)$')


def kotlinc(work, kc, cp, tree, back):
    out = os.path.join(work, 'kotlin-classes')
    shutil.rmtree(out, ignore_errors=True)
    cmd = ['java', '-Xmx3g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
           '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:ignore', '-no-stdlib', '-no-reflect', '-nowarn', '-Xsuppress-version-warnings',
           '-classpath', cp, '-d', out, tree]
    proc = subprocess.run(cmd, cwd=work, capture_output=True, text=True)
    errors = []
    for line in (proc.stdout + proc.stderr).splitlines():
        m = KT_ERR.match(line)
        if m:
            path = os.path.join(work, m.group(1))
            errors.append((back.get(path, path), int(m.group(2)), m.group(4)))
    if proc.returncode != 0 and not errors:
        errors.append(('kotlinc', 0, (proc.stdout + proc.stderr).strip()[-2000:]))
    return errors, out


def javac(work, cp, tree, back, kotlin_out):
    out = os.path.join(work, 'java-classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    files = [p for p in back if p.endswith('.java')]
    argfile = os.path.join(work, 'javac-files.txt')
    open(argfile, 'w').write('\n'.join('"%s"' % f for f in files))
    cmd = ['javac', '-J-Xmx3g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
           '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
           '-cp', cp + os.pathsep + kotlin_out, '-d', out, '@' + argfile]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    errors = []
    for line in (proc.stdout + proc.stderr).splitlines():
        m = JAVAC_ERR.match(line)
        if m:
            errors.append((back.get(m.group(1), m.group(1)), int(m.group(2)), m.group(3)))
        elif errors and line.startswith(('  symbol:', '  location:', '  required:', '  found:')):
            path, num, msg = errors[-1]
            errors[-1] = (path, num, msg + ' |' + ' '.join(line.split()))
    if proc.returncode != 0 and not errors:
        errors.append(('javac', 0, (proc.stdout + proc.stderr).strip()[-2000:]))
    return errors


def report(tool, errors):
    per_folder = collections.Counter()
    for path, line, msg in errors:
        rel = os.path.relpath(path, ROOT)
        print('%s: %s:%d: %s' % (tool, rel, line, msg))
        per_folder[os.path.dirname(rel)] += 1
    print('\n%s: %d errors in %d files' % (tool, len(errors), len({e[0] for e in errors})))
    for folder, n in sorted(per_folder.items()):
        print('  %5d  %s' % (n, folder))


def rel_to_src(path):
    return os.path.relpath(path, SRC) if path.startswith(SRC + os.sep) else None


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--pending', action='store_true')
    ap.add_argument('--work', default=os.path.join(ROOT, 'target', 'full'))
    args = ap.parse_args()
    work = os.path.abspath(args.work)
    left_out = set(read_list('left-out.txt'))
    cp, kc, generated = prepare(work)
    files = sources(left_out)
    files.update(generated)

    if not args.pending:
        tree, back = stage(work, files)
        errors, kout = kotlinc(work, kc, cp, tree, back)
        report('kotlinc', errors)
        report('javac', javac(work, cp, tree, back, kout))
        return

    # Drops failing files until what is left compiles, Kotlin first, then Java.
    excluded = set()
    while True:
        current = {r: f for r, f in files.items() if r not in excluded}
        tree, back = stage(work, current)
        errors, kout = kotlinc(work, kc, cp, tree, back)
        bad = {rel_to_src(p) for p, _, _ in errors}
        if errors:
            if None in bad:
                report('kotlinc', [e for e in errors if rel_to_src(e[0]) is None])
                sys.exit('errors outside src/main/java')
            excluded |= bad
            print('kotlinc: %d files fail, %d left out in all' % (len(bad), len(excluded)), flush=True)
            continue
        errors = javac(work, cp, tree, back, kout)
        bad = {rel_to_src(p) for p, _, _ in errors}
        if not errors:
            break
        if None in bad:
            report('javac', [e for e in errors if rel_to_src(e[0]) is None])
            sys.exit('errors outside src/main/java')
        excluded |= bad
        print('javac: %d files fail, %d left out in all' % (len(bad), len(excluded)), flush=True)
    with open(os.path.join(ROOT, 'build', 'pending.txt'), 'w') as f:
        f.write('# Source files (under src/main/java) that the build leaves out until they compile;\n'
                '# build/full-compile.py --pending writes it.\n')
        for rel in sorted(excluded):
            f.write(rel + '\n')
    print('pending: %d of %d files' % (len(excluded), len([f for f in files.values() if f.startswith(SRC)])))


if __name__ == '__main__':
    main()
