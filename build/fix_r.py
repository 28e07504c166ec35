#!/usr/bin/env python3
"""Puts back into aapt's R the framework attributes newer than aapt v1's framework (API 29) that the
libraries' styleables name, which fix_res.py had to drop: the library code reads their indexes
(R.styleable.ColorStateListItem_android_lStar), and Robolectric's newer framework has them."""
import os, re, sys

NEWER = {"lStar": 0x01010647}  # android:lStar, API 31
root, dropped_file = sys.argv[1], sys.argv[2]
dropped = [l.split() for l in open(dropped_file) if l.strip()] if os.path.exists(dropped_file) else []

def patch(text, styleable, attr):
    if "%s_android_%s" % (styleable, attr) in text or attr not in NEWER:
        return text
    m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
    if not m:
        return text
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    pos = sum(1 for v in ids if v < NEWER[attr])
    ids.insert(pos, NEWER[attr])
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in ids) + "\n        " + text[m.end(2):]
    def shift(f):
        i = int(f.group(2))
        return f.group(1) + str(i + 1 if i >= pos else i) + ";"
    text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable, shift, text)
    field = "        public static final int %s_android_%s = %d;\n" % (styleable, attr, pos)
    return text.replace(m.group(0)[:0] + "public static final int[] %s = {" % styleable,
                        field.strip() + "\n        public static final int[] %s = {" % styleable, 1)

for dp, _, files in os.walk(root):
    for f in files:
        if f == "R.java":
            p = os.path.join(dp, f)
            text = open(p).read()
            new = text
            for styleable, attr in dropped:
                new = patch(new, styleable, attr)
            if new != text:
                open(p, "w").write(new)
