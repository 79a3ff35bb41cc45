#!/usr/bin/env python3
"""Sample reader recordings for the backend replacement: stubs/server/data/files/<soundPage>_<readerId>.MTH.

.MTH layout (com.prilavel.playsound.SoundPlayer.loadSoundFile): the audio, then a trailer of one version
byte and partCount + 1 big-endian int32 part start times. Version 1 plays the whole file and seeks to the
start times in milliseconds. partCount is the number of parts of the text page (mth.da/pages.txt) that
AllSoundFile (mth.info.sql) joins to the sound page. The audio is a WAV (8 kHz, 16-bit mono PCM): one
tone per part, a different pitch per part and per reader, PART_MS long each.
"""
import math, os, re, struct

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
OUT = os.path.join(ROOT, 'stubs', 'server', 'data', 'files')
FILES = [(1, 1), (1, 2), (2, 1)]  # (soundPage, readerId) rows of AllSoundFile to provide
RATE, PART_MS = 8000, 500


def part_counts():
    counts, page = {}, None
    for line in open(os.path.join(ASSETS, 'mth.da', 'pages.txt'), encoding='utf-8'):
        line = line.strip()
        if line.startswith('page '):
            page = int(line.split()[1]); counts[page] = 0
        elif line and not line.startswith('#') and not line.startswith('sections ') and page is not None:
            counts[page] += 1
    return counts


def sound_rows():
    rows = re.findall(r'INSERT INTO AllSoundFile VALUES \((\d+), (\d+), (\d+)\)',
                      open(os.path.join(ASSETS, 'mth.info.sql'), encoding='utf-8').read())
    return {(int(sound), int(reader)): int(text) for reader, text, sound in rows}


def wav(samples):
    data = b''.join(struct.pack('<h', s) for s in samples)
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVE'
            + b'fmt ' + struct.pack('<IHHIIHH', 16, 1, 1, RATE, RATE * 2, 2, 16)
            + b'data' + struct.pack('<I', len(data)) + data)


def main():
    counts, rows = part_counts(), sound_rows()
    os.makedirs(OUT, exist_ok=True)
    for sound, reader in FILES:
        parts = counts[rows[(sound, reader)]]
        samples = []
        for k in range(parts):
            freq = 330.0 * reader * (1 + 0.25 * k)
            n = RATE * PART_MS // 1000
            samples += [int(8000 * math.sin(2 * math.pi * freq * i / RATE) * min(1, i / 200, (n - i) / 200))
                        for i in range(n)]
        starts = [k * PART_MS for k in range(parts + 1)]
        trailer = bytes([1]) + struct.pack('>%di' % len(starts), *starts)
        name = os.path.join(OUT, '%d_%d.MTH' % (sound, reader))
        with open(name, 'wb') as f:
            f.write(wav(samples) + trailer)
        print(name, parts, 'parts', os.path.getsize(name), 'bytes')


if __name__ == '__main__':
    main()
