#!/usr/bin/env python3
"""Rebuilds the bundled data in src/main/assets from the readable text beside it:
  mth.info.sql -> mth.info, mth.ll.sql -> mth.ll (SQLite files),
  mth.da/mth.he/thanks.txt -> mth.da/mth.he/mth.thnk (same layout as a section file, plain UTF-16 text),
  mth.da/pages.txt -> mth.da/{1,2}/info, mth.da/{1,2}/<n>, mth.da/{1,2}/mth.part (1 = Arabic, 2 = translation).
Page files hold display glyph codes (Arabic presentation forms), big-endian, in the layout app.page.PartDataLoader reads:
  info: int per section file = pages in it; section file: int N, N int offsets (in shorts, from the start of the
  glyph data), then the glyphs as shorts; mth.part: int pageCount, one 1-based int index per page, then per page
  int partCount and partCount (start, end) pairs, 1-based, end inclusive.
Usage: python3 tools/make_data.py"""
import os, sqlite3, struct

A = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')

# letter -> (isolated, final, initial, medial); two forms = joins on the right only
FORMS = {
    0x0621: (0xFE80,), 0x0622: (0xFE81, 0xFE82), 0x0623: (0xFE83, 0xFE84), 0x0624: (0xFE85, 0xFE86),
    0x0625: (0xFE87, 0xFE88), 0x0626: (0xFE89, 0xFE8A, 0xFE8B, 0xFE8C), 0x0627: (0xFE8D, 0xFE8E),
    0x0629: (0xFE93, 0xFE94), 0x062F: (0xFEA9, 0xFEAA), 0x0630: (0xFEAB, 0xFEAC), 0x0631: (0xFEAD, 0xFEAE),
    0x0632: (0xFEAF, 0xFEB0), 0x0648: (0xFEED, 0xFEEE), 0x0649: (0xFEEF, 0xFEF0), 0x0698: (0xFB8A, 0xFB8B),
    0x067E: (0xFB56, 0xFB57, 0xFB58, 0xFB59), 0x0686: (0xFB7A, 0xFB7B, 0xFB7C, 0xFB7D),
    0x06A9: (0xFB8E, 0xFB8F, 0xFB90, 0xFB91), 0x06AF: (0xFB92, 0xFB93, 0xFB94, 0xFB95),
    0x06CC: (0xFBFC, 0xFBFD, 0xFBFE, 0xFBFF),
}
for base, first in [(0x0628, 0xFE8F), (0x062A, 0xFE95), (0x062B, 0xFE99), (0x062C, 0xFE9D), (0x062D, 0xFEA1),
                    (0x062E, 0xFEA5), (0x0633, 0xFEB1), (0x0634, 0xFEB5), (0x0635, 0xFEB9), (0x0636, 0xFEBD),
                    (0x0637, 0xFEC1), (0x0638, 0xFEC5), (0x0639, 0xFEC9), (0x063A, 0xFECD), (0x0641, 0xFED1),
                    (0x0642, 0xFED5), (0x0643, 0xFED9), (0x0644, 0xFEDD), (0x0645, 0xFEE1), (0x0646, 0xFEE5),
                    (0x0647, 0xFEE9), (0x064A, 0xFEF1)]:
    FORMS[base] = tuple(range(first, first + 4))
LAM_ALEF = {0x0622: (0xFEF5, 0xFEF6), 0x0623: (0xFEF7, 0xFEF8), 0x0625: (0xFEF9, 0xFEFA), 0x0627: (0xFEFB, 0xFEFC)}
HARAKAT = set(range(0x064B, 0x0653)) | {0x0670, 0x06E4}


def dual(c):
    return c in FORMS and len(FORMS[c]) == 4


def joins(c):
    return c in FORMS and len(FORMS[c]) >= 2


def shape(text):
    """Logical-order text -> presentation-form glyph codes (diacritics kept, transparent to joining)."""
    cs = [ord(c) for c in text if ord(c) != 0x200C]
    out, prev = [], None  # prev = last letter, if it joins to the next one
    i = 0
    while i < len(cs):
        c = cs[i]
        if c in HARAKAT:
            out.append(c); i += 1; continue
        j = i + 1
        while j < len(cs) and cs[j] in HARAKAT:
            j += 1
        nxt = cs[j] if j < len(cs) else None
        left = prev is not None
        if c == 0x0644 and nxt in LAM_ALEF:
            out.append(LAM_ALEF[nxt][1 if left else 0])
            out.extend(cs[i + 1:j])
            prev = None; i = j + 1; continue
        if c not in FORMS:
            out.append(c); prev = None; i += 1; continue
        f = FORMS[c]
        right = dual(c) and nxt is not None and joins(nxt)
        if len(f) == 1:
            g = f[0]
        elif left and right:
            g = f[3]
        elif left:
            g = f[1]
        elif right:
            g = f[2]
        else:
            g = f[0]
        out.append(g)
        prev = c if dual(c) else None
        i += 1
    return out


def read_pages(path):
    sections, pages = [], []
    for line in open(path, encoding='utf-8'):
        line = line.strip()
        if not line or line.startswith('#'):
            continue
        if line.startswith('sections '):
            sections = [int(x) for x in line.split()[1:]]
        elif line.startswith('page '):
            pages.append([])
        else:
            ar, tr = [s.strip() for s in line.split('|')]
            pages[-1].append((ar, tr))
    assert sum(sections) >= len(pages)
    pages += [[] for _ in range(sum(sections) - len(pages))]  # empty pages up to the last page the search walks
    return sections, pages


def write_folder(folder, sections, texts):
    """texts: per page, list of part strings."""
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'info'), 'wb') as f:
        f.write(struct.pack('>%di' % len(sections), *sections))
    glyphs, ranges = [], []
    for parts in texts:
        g, r = [], []
        for k, p in enumerate(parts):
            s = shape(p + (' ' if k < len(parts) - 1 else ''))
            r.append((len(g) + 1, len(g) + len(s)))  # 1-based, end inclusive
            g.extend(s)
        glyphs.append(g); ranges.append(r)
    first = 0
    for n, count in enumerate(sections, 1):
        offs, data = [0], []
        for g in glyphs[first:first + count]:
            data.extend(g); offs.append(len(data))
        with open(os.path.join(folder, str(n)), 'wb') as f:
            f.write(struct.pack('>i', len(offs)) + struct.pack('>%di' % len(offs), *offs))
            f.write(struct.pack('>%dH' % len(data), *data))
        first += count
    ranges = [r for r in ranges if r]
    ints = [len(ranges)] + [0] * len(ranges)
    for p, r in enumerate(ranges):
        ints[1 + p] = len(ints) + 1  # 1-based int index of the record
        ints.append(len(r))
        for s, e in r:
            ints += [s, e]
    with open(os.path.join(folder, 'mth.part'), 'wb') as f:
        f.write(struct.pack('>%di' % len(ints), *ints))


def build_db(sql, db):
    if os.path.exists(db):
        os.remove(db)
    con = sqlite3.connect(db)
    con.executescript(open(sql, encoding='utf-8').read())
    con.commit(); con.close()


def write_thanks(src, dst):
    lines = [l.strip() for l in open(src, encoding='utf-8') if l.strip() and not l.startswith('#')]
    units = [ord(c) for c in '\n'.join(lines)]
    with open(dst, 'wb') as f:
        f.write(struct.pack('>3i', 2, 0, len(units)) + struct.pack('>%dH' % len(units), *units))


if __name__ == '__main__':
    build_db(os.path.join(A, 'mth.info.sql'), os.path.join(A, 'mth.info'))
    build_db(os.path.join(A, 'mth.ll.sql'), os.path.join(A, 'mth.ll'))
    sections, pages = read_pages(os.path.join(A, 'mth.da', 'pages.txt'))
    write_folder(os.path.join(A, 'mth.da', '1'), sections, [[a for a, _ in p] for p in pages])
    write_folder(os.path.join(A, 'mth.da', '2'), sections, [[t for _, t in p] for p in pages])
    write_thanks(os.path.join(A, 'mth.da', 'mth.he', 'thanks.txt'), os.path.join(A, 'mth.da', 'mth.he', 'mth.thnk'))
    print('mth.info, mth.ll, mth.da: %d pages' % len(pages))
