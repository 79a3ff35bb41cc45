#!/usr/bin/env python3
"""Makes the sample recordings <soundPage>_<reader>.MTH that the backend replacement serves
(stubs/server/data/files/) from the list below.

.MTH layout (com.prilavel.playsound.SoundPlayer.loadSoundFile): audio data, then a trailer of one version
byte and partCount + 1 big-endian int32 part start times (ms; the last one is the end of the last part).
The audio here is a short WAV (8 kHz, 8-bit mono) with one tone per part, half a second each.
Usage: python3 tools/make_mth.py [out_dir]
"""
import math, os, struct, sys

# sound page -> (part count = number of parts of that page in mth.da/pages.txt, readers with a recording)
PAGES = {1: (4, [1, 2]), 2: (2, [1]), 3: (3, [1]), 4: (3, [1, 2])}
RATE, PART_MS = 8000, 500


def wav(parts, reader):
    samples = bytearray()
    for k in range(parts):
        freq = 220 * (k + 1) * reader
        for i in range(RATE * PART_MS // 1000):
            samples.append(128 + int(60 * math.sin(2 * math.pi * freq * i / RATE)))
    header = b'RIFF' + struct.pack('<I', 36 + len(samples)) + b'WAVE'
    header += b'fmt ' + struct.pack('<IHHIIHH', 16, 1, 1, RATE, RATE, 1, 8)
    header += b'data' + struct.pack('<I', len(samples))
    return header + bytes(samples)


def trailer(parts):
    return bytes([1]) + b''.join(struct.pack('>i', k * PART_MS) for k in range(parts + 1))


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..', 'stubs', 'server', 'data', 'files')
    os.makedirs(out, exist_ok=True)
    for page, (parts, readers) in sorted(PAGES.items()):
        for reader in readers:
            with open(os.path.join(out, '%d_%d.MTH' % (page, reader)), 'wb') as f:
                f.write(wav(parts, reader) + trailer(parts))


if __name__ == '__main__':
    main()
