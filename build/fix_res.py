#!/usr/bin/env python3
"""Mends the build's copies of the libraries' res/ (never the repo) for Debian's aapt v1, whose
framework is API 29: drops attributes, style items and values newer than that framework,
<macro> tags, and dirs with qualifiers aapt v1 does not know."""
import glob, os, re, shutil, sys

attrs_file, root = sys.argv[1], sys.argv[2]
known = set(open(attrs_file).read().split())

def qualifier_too_new(d):
    m = re.search(r"-v(\d+)$", d)
    return m and int(m.group(1)) > 29

def fix_values(text):
    # style items and styleable attrs naming framework attributes the framework lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    def drop_newer(s):
        def one(m):
            if m.group(1) in known:
                return m.group(0)
            dropped.add((s.group(1), m.group(1)))
            return ""
        return re.sub(r'\s*<attr name="android:(\w+)"\s*/>', one, s.group(0))
    text = re.sub(r'<declare-styleable name="(\w+)".*?</declare-styleable>', drop_newer, text, flags=re.S)
    # a framework attribute given a format again in a library styleable
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r"\s*<macro\b.*?</macro>", "", text, flags=re.S)
    # a dimen given as a fraction
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # <id> tags in values, as <item type="id">
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # an attribute declared twice in one declare-styleable
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?name="([\w:]+)"[^>]*?/>', one, m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)
    return text

def fix_xml(text):
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text.replace('"@id/', '"@+id/')

def expand_macros(text):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

dropped = set()
macros = {}
for p in glob.glob(os.path.join(root, "*", "res", "values*", "*.xml")):
    for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', open(p, encoding="utf-8").read(), re.S):
        macros[m.group(1)] = m.group(2).strip()

for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        path = os.path.join(res, d)
        if qualifier_too_new(d):
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(path, f)
            text = open(p, encoding="utf-8").read()
            new = expand_macros(text)
            new = fix_values(new) if d.startswith("values") else fix_xml(new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)

with open(os.path.join(root, "dropped-styleable-attrs.txt"), "w") as out:
    out.writelines("%s %s\n" % d for d in sorted(dropped))
