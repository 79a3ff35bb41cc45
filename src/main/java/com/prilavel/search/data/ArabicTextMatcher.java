/*
 * Compares a pattern string with a text held as an int array of character codes, mapping both
 * sides through a fixed table of code pairs so that codes with the same mapped value compare as
 * equal. The caller sets the public fields pattern, patternLength, text, textEnd and resumePos,
 * then calls findMatch, which scans from resumePos and moves resumePos on after a hit.
 * normalizeLetter is static and reads only the table, while findMatch reads and writes the
 * instance fields, so calls that share one instance see each other's settings.
 */
package com.prilavel.search.data;

import ui.text.TextLayout;

public final class ArabicTextMatcher {

    /**
     * Each row is a pair {code, replacement}, and the table has 180 rows, the bound
     * normalizeLetter scans. Several codes can share one replacement, e.g. 65171 and 65172 both
     * map to 1607, and many codes map to themselves.
     */
    public static final int[][] ARABIC_FORMS_TABLE;

    static {
        ARABIC_FORMS_TABLE = (new int[][]{{1569, 1569},
                {1570, 1570}, {1571, 1571}, {1572, 1572}, {1573, 1573},
                {1574, 1574}, {1575, 1575}, {1576, 1576}, {1577, 1607},
                {1578, 1578}, {1579, 1579}, {1580, 1580}, {1581, 1581},
                {1582, 1582}, {1583, 1583}, {1584, 1584}, {1585, 1585},
                {1586, 1586}, {1587, 1587}, {1588, 1588}, {1589, 1589},
                {1590, 1590}, {1591, 1591}, {1592, 1592}, {1593, 1593},
                {1594, 1594}, {1601, 1601}, {1602, 1602}, {1603, 1603},
                {1604, 1604}, {1605, 1605}, {1606, 1606}, {1607, 1607},
                {1608, 1608}, {1609, 1610}, {1610, 1610}, {1662, 1662},
                {1670, 1670}, {1688, 1688}, {1705, 1603}, {1711, 1711},
                {1740, 1610}, {64342, 1662}, {64343, 1662}, {64344, 1662},
                {64345, 1662}, {64378, 1670}, {64379, 1670}, {64380, 1670},
                {64381, 1670}, {64394, 1688}, {64395, 1688}, {64398, 1603},
                {64399, 1603}, {64400, 1603}, {64401, 1603}, {64402, 1711},
                {64403, 1711}, {64404, 1711}, {64405, 1711}, {64508, 1610},
                {64509, 1610}, {64510, 1610}, {64511, 1610}, {65153, 1570},
                {65154, 1570}, {65155, 1571}, {65156, 1571}, {65157, 1572},
                {65158, 1572}, {65159, 1573}, {65160, 1573}, {65161, 1574},
                {65162, 1574}, {65163, 1574}, {65164, 1574}, {65165, 1575},
                {65166, 1575}, {65167, 1576}, {65168, 1576}, {65169, 1576},
                {65170, 1576}, {65171, 1607}, {65172, 1607}, {65173, 1578},
                {65174, 1578}, {65175, 1578}, {65176, 1578}, {65177, 1579},
                {65178, 1579}, {65179, 1579}, {65180, 1579}, {65181, 1580},
                {65182, 1580}, {65183, 1580}, {65184, 1580}, {65185, 1581},
                {65186, 1581}, {65187, 1581}, {65188, 1581}, {65189, 1582},
                {65190, 1582}, {65191, 1582}, {65192, 1582}, {65193, 1583},
                {65194, 1583}, {65195, 1584}, {65196, 1584}, {65197, 1585},
                {65198, 1585}, {65199, 1586}, {65200, 1586}, {65201, 1587},
                {65202, 1587}, {65203, 1587}, {65204, 1587}, {65205, 1588},
                {65206, 1588}, {65207, 1588}, {65208, 1588}, {65209, 1589},
                {65210, 1589}, {65211, 1589}, {65212, 1589}, {65213, 1590},
                {65214, 1590}, {65215, 1590}, {65216, 1590}, {65217, 1591},
                {65218, 1591}, {65219, 1591}, {65220, 1591}, {65221, 1592},
                {65222, 1592}, {65223, 1592}, {65224, 1592}, {65225, 1593},
                {65226, 1593}, {65227, 1593}, {65228, 1593}, {65229, 1594},
                {65230, 1594}, {65231, 1594}, {65232, 1594}, {65233, 1601},
                {65234, 1601}, {65235, 1601}, {65236, 1601}, {65237, 1602},
                {65238, 1602}, {65239, 1602}, {65240, 1602}, {65241, 1603},
                {65242, 1603}, {65243, 1603}, {65244, 1603}, {65245, 1604},
                {65246, 1604}, {65247, 1604}, {65248, 1604}, {65249, 1605},
                {65250, 1605}, {65251, 1605}, {65252, 1605}, {65253, 1606},
                {65254, 1606}, {65255, 1606}, {65256, 1606}, {65257, 1607},
                {65258, 1607}, {65259, 1607}, {65260, 1607}, {65261, 1608},
                {65262, 1608}, {65263, 1610}, {65264, 1610}, {65265, 1610},
                {65266, 1610}, {65267, 1610}, {65268, 1610}})
        ;
    }

    /**
     * Maps a presentation or variant form of a letter to its base letter, so that
     * differently written forms compare as equal.
     */
    static public int normalizeLetter(int input)
    {
        // Linear scan on every call, and findMatch calls this twice per compared character; the
        // first row whose first value equals input wins, e.g. 65171 returns 1607.
        for (int j = 0; j < 180; ++j)//0 to count 180
            if (ARABIC_FORMS_TABLE[j][0] == input)
                return ARABIC_FORMS_TABLE[j][1];

        // Codes absent from the table, such as 65, come back unchanged.
        return input;
    }

    /**
     * Must equal pattern.length(): it bounds the last start tried and sets resumePos, while the
     * inner loop counts pattern.length().
     */
    public int patternLength;
    /**
     * findMatch does not read this; callers copy it into resumePos to scan from the beginning.
     */
    public int textStart;
    public int textEnd;

    public int[] text = null;
    public String pattern = null;
    /**
     * After a hit this becomes the match start plus patternLength.
     */
    public int resumePos = 0;

    /**
     * Finds the pattern in the text from resumePos on, skipping characters that are
     * ignored in matching. Returns the first and last index of the match, or -1 and -1.
     */
    public final int[] findMatch() {

        int start = resumePos, end = textEnd;
        int[] _return = {-1, -1};

        // Null or empty text or pattern gives {-1, -1} and leaves resumePos unchanged.
        if (text != null && pattern != null && text.length != 0 && pattern.length() != 0) {
            // The last start tried is end - patternLength, since fewer remaining characters cannot
            // hold the pattern; ignored characters inside a match are not counted in this bound.
            for (; start < end - patternLength + 1; start++) {
                // a match never begins on an ignored character
                if (TextLayout.isJoiningChar(text[start]))
                    continue;

                int pos = start;
                int index = 0;
                while (pos < end && index < pattern.length()) {

                    // skip ignored characters, but stay on the last one of the text
                    while (pos < end && TextLayout.isJoiningChar(text[pos])) {
                        // If only ignored characters remain, pos stays on the last one, which is
                        // then compared against the pattern character.
                        if (pos + 1 >= end)
                            break;
                        ++pos;
                    }

                    // Both sides go through normalizeLetter, so codes that map to the same table
                    // value match each other.
                    if (normalizeLetter(text[pos]) != normalizeLetter(pattern.charAt(index)))
                        break;

                    ++pos;
                    ++index;
                }

                // Example: text {a, x, b} with x ignored and pattern "ab": start 0 matches a, pos
                // skips x to 2 and matches b, so the result is {0, 2} and resumePos becomes 2.
                if (index == pattern.length()) {
                    resumePos = patternLength + start;
                    _return[0] = start;
                    // pos has already moved past the last matched character, so pos - 1 is its
                    // index.
                    _return[1] = pos - 1;
                    return _return;
                }
            }

            _return[0] = -1;
            _return[1] = -1;
            return _return;
        }

        _return[0] = -1;
        _return[1] = -1;
        return _return;
    }
}
