#!/usr/bin/env python3
"""Rewrites the pom's exclude list: every source file (src/main/java, stubs) that does not compile
together with the rest is excluded, dropping files with errors until the remaining set compiles.
It also rewrites README's list of the files left out, by part (from ../shared/parts.txt), each with the
first error javac gave it and, where .ci/left-out.tsv holds one (path TAB reason), why that gap is not filled. Run from the project's root after `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`."""
import os, re, subprocess, tempfile

cp = open('target/cp.txt').read().strip()
roots = ['src/main/java', 'stubs']
files = {os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')}
everything = set(files)
reason = {}
# A.2.java beside A.java is a second class under the same name: never the copy built
files = {f for f in files if not re.search(r'\.\d\.java$', f)}
while True:
    out = tempfile.mkdtemp()
    open(out + '/files', 'w').write('\n'.join(sorted(files)))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '10000000', '-encoding', 'UTF-8', '-proc:none',
                        '-implicit:none', '-cp', cp, '-sourcepath', '', '-d', out + '/c', '@' + out + '/files'],
                       capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(.*\.java):\d+: error: (.*)\n(?:(?:.*\n){2}\s*symbol:\s*(.*))?', r.stderr, re.M):
        bad.add(m.group(1))
        reason.setdefault(m.group(1), m.group(2) + (': ' + m.group(3) if m.group(3) else ''))
    if not bad:
        break
    files -= bad
excluded = sorted(f.split('/', 3)[-1] if f.startswith('src/') else f.split('/', 1)[1] for f in everything - files)
pom = open('pom.xml').read()
start, end = pom.index('<!--EXCLUDES-->'), pom.index('<!--/EXCLUDES-->')
pom = pom[:start] + '<!--EXCLUDES-->\n' + ''.join(f'            <exclude>{e}</exclude>\n' for e in excluded) + '            ' + pom[end:]
open('pom.xml', 'w').write(pom)
print(f'{len(files)} files build, {len(excluded)} excluded')

part = {}
if os.path.exists('../shared/parts.txt'):
    for line in open('../shared/parts.txt'):
        p, f = line.rstrip('\n').split('\t')
        part[f] = p
curated = {}
if os.path.exists('.ci/left-out.tsv'):
    for line in open('.ci/left-out.tsv', encoding='utf-8'):
        if '\t' in line:
            f, why = line.rstrip('\n').split('\t', 1)
            curated[f] = why
byPart = {}
for f in sorted(everything - files):
    why = reason.get(f, '')
    if f in curated:
        why = curated[f] + ' (javac: ' + why + ')'
    if re.search(r'\.\d\.java$', f):
        why = 'a second, different class under the name of ' + f.split('/')[-1].split('.')[0] + '.java, which is the copy built'
    byPart.setdefault(part.get(f, 'added'), []).append(f'- `{f}`: {why}\n')
text = ''.join(f'\n### {p} ({len(fs)} files)\n' + ''.join(fs) for p, fs in sorted(byPart.items()))
readme = open('README.md').read()
start, end = readme.index('<!--OUT-->'), readme.index('<!--/OUT-->')
open('README.md', 'w').write(readme[:start] + '<!--OUT-->\n' + text + readme[end:])
