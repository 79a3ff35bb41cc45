/*
 * Reads a flat list of numbers from a Lottie JSON reader and turns them into a GradientColor. The
 * first stopCount*4 numbers are color stops (position, red, green, blue, each 0 to 1). Any numbers
 * after them are opacity stops (position, opacity). When both kinds are present, their positions
 * are merged and each merged position gets RGB and alpha, interpolated from its neighbours where
 * no exact stop exists. stopCount is object state: a known count is reused, and -1 means parse
 * derives it from the value count. Whatever parse sets stays for later calls on the same object.
 */
package app.db;

import android.graphics.Color;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Arrays;


public final class GradientInterpolator {
    public static GradientInterpolator instance;
    /**
     * -1 marks the stop count as unknown; parse fills it in from the number of values.
     */
    public int stopCount = -1;

    /**
     * Type 2 leaves the count unknown so parse infers it. Any other type fixes it at 5 color
     * stops.
     */
    public GradientInterpolator(int type) {
        if (type != 2) {
            this.stopCount = 5;
            return;
        }
    }

    public final Object parse(JsonReader reader, float scale) throws IOException {
        ArrayList arrayList = new ArrayList();
        // The values may come wrapped in an array or as a bare sequence. begin and end are
        // consumed only in the array case.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            arrayList.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single color stop given as four values starting with exactly 1 becomes two identical
        // stops at 0 and 1. For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b] with
        // stopCount 2.
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add((Float) arrayList.get(1));
            arrayList.add((Float) arrayList.get(2));
            arrayList.add((Float) arrayList.get(3));
            this.stopCount = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.stopCount == -1) {
            // Integer division, so 12 values give 3 stops and 10 values give 2.
            this.stopCount = arrayList.size() / 4;
        }
        int colorCount = this.stopCount;
        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        int index = 0;
        int red = 0;
        int green = 0;
        // Each color stop is written as position, red, green, blue
        while (index < this.stopCount * 4) {
            int stop = index / 4;
            float value = ((Float) arrayList.get(index)).floatValue();
            int component = index % 4;
            if (component == 0) {
                // A position not above the previous one is replaced by its own value plus 0.01.
                // For example, stops at 0.5 and 0.5 become 0.5 and 0.51.
                if (stop > 0 && positions[stop - 1] >= value) {
                    positions[stop] = value + 0.01f;
                } else {
                    positions[stop] = value;
                }
            } else if (component == 1) {
                // Red and green are carried across iterations until the blue component arrives and
                // writes an opaque color. Scaling truncates, so 0.5 becomes 127.
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                colors[stop] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
            index++;
        }
        GradientColor gradient = new GradientColor(positions, colors);
        int size = arrayList.size();
        int colorValueCount = this.stopCount * 4;
        if (size > colorValueCount) {
            // The remaining values are opacity stops written as position, opacity
            int opacityCount = (arrayList.size() - colorValueCount) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (int i = colorValueCount; i < arrayList.size(); i++) {
                // The parity of the absolute index decides the role. colorValueCount is a multiple
                // of 4, so the first remaining value is always a position, and opacityIndex
                // advances after each opacity.
                if (i % 2 == 0) {
                    opacityPositions[opacityIndex] = ((Float) arrayList.get(i)).floatValue();
                } else {
                    opacities[opacityIndex] = ((Float) arrayList.get(i)).floatValue();
                    opacityIndex++;
                }
            }
            float[] mergedPositions = gradient.getPositions();
            // With no color stops, the opacity positions are used on their own.
            if (mergedPositions.length == 0) {
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                // Merge both sorted position lists, keeping equal positions once
                int length = mergedPositions.length + opacityCount;
                float[] combined = new float[length];
                int duplicates = 0;
                int colorIndex = 0;
                int opacityPositionIndex = 0;
                for (int i = 0; i < length; i++) {
                    float colorPosition = colorIndex < mergedPositions.length ? mergedPositions[colorIndex] : Float.NaN;
                    float opacityPosition = opacityPositionIndex < opacityCount ? opacityPositions[opacityPositionIndex] : Float.NaN;
                    // Takes the smaller head of the two lists, with NaN marking a list that is
                    // used up. Equal heads are written once, both lists advance, and a duplicate
                    // is counted. Example: colors [0, 1] and opacities [0, 0.5, 1] fill 3 of 5
                    // slots with 2 duplicates.
                    if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                        if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                            combined[i] = colorPosition;
                            colorIndex++;
                            opacityPositionIndex++;
                            duplicates++;
                        } else {
                            combined[i] = opacityPosition;
                            opacityPositionIndex++;
                        }
                    } else {
                        combined[i] = colorPosition;
                        colorIndex++;
                    }
                }
                if (duplicates == 0) {
                    mergedPositions = combined;
                } else {
                    // Trims the unused tail slots, giving [0, 0.5, 1] in the example above.
                    mergedPositions = Arrays.copyOf(combined, length - duplicates);
                }
            }
            int[] mergedColors = new int[mergedPositions.length];
            for (int i = 0; i < mergedPositions.length; i++) {
                float position = mergedPositions[i];
                // binarySearch returns the index on a match, or -(insertion point) - 1 when the
                // value is absent.
                int colorSearch = Arrays.binarySearch(positions, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                int[] stopColors = gradient.getColors();
                // This branch covers positions that are not an exact color stop, or whose opacity
                // match is past index 0. Alpha comes from the opacity stops and RGB is
                // interpolated between color stops.
                if (colorSearch < 0 || opacitySearch > 0) {
                    if (opacitySearch < 0) {
                        // Turns a miss into its insertion point, so -3 becomes 2.
                        opacitySearch = -(opacitySearch + 1);
                    }
                    float opacity = opacities[opacitySearch];
                    // With fewer than two colors, or at the first color position, the first color
                    // stop is used as it stands.
                    if (stopColors.length < 2 || position == positions[0]) {
                        mergedColors[i] = stopColors[0];
                    } else {
                        // Walks to the first color stop at or beyond the position, never past the
                        // last stop. RGB is then interpolated from the stop before it. For
                        // positions [0, 1] and position 0.5, the fraction is 0.5 and red from 0 to
                        // 255 gives 127.
                        int stop = 1;
                        while (true) {
                            if (stop >= colorCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float stopPosition = positions[stop];
                            if (stopPosition < position && stop != colorCount - 1) {
                                stop++;
                                continue;
                            }
                            int previousStop = stop - 1;
                            float previousPosition = positions[previousStop];
                            float fraction = (position - previousPosition) / (stopPosition - previousPosition);
                            int endColor = stopColors[stop];
                            int startColor = stopColors[previousStop];
                            mergedColors[i] = Color.argb((int) (opacity * 255.0f), MiscUtils.lerp(Color.red(startColor), Color.red(endColor), fraction), MiscUtils.lerp(Color.green(startColor), Color.green(endColor), fraction), MiscUtils.lerp(Color.blue(startColor), Color.blue(endColor), fraction));
                            break;
                        }
                    }
                } else {
                    // The position is an exact color stop, so RGB comes from it and only alpha is
                    // derived.
                    int color = stopColors[colorSearch];
                    // With fewer than two opacity stops, or at or before the first opacity
                    // position, the first opacity is used.
                    if (opacityCount < 2 || position <= opacityPositions[0]) {
                        mergedColors[i] = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        int stop = 1;
                        while (true) {
                            if (stop >= opacityCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float stopPosition = opacityPositions[stop];
                            if (stopPosition < position && stop != opacityCount - 1) {
                                stop++;
                                continue;
                            }
                            float opacity;
                            // Uses the stop's opacity when the position has reached it, which
                            // happens at an exact match or past the last stop. Otherwise it
                            // interpolates. For opacities [1, 0] at positions [0, 1], position
                            // 0.25 gives 0.75, which becomes alpha 191.
                            if (stopPosition <= position) {
                                opacity = opacities[stop];
                            } else {
                                int previousStop = stop - 1;
                                float previousPosition = opacityPositions[previousStop];
                                opacity = MiscUtils.lerp(opacities[previousStop], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition));
                            }
                            mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            break;
                        }
                    }
                }
            }
            // The merged result replaces the color-only gradient built earlier.
            gradient = new GradientColor(mergedPositions, mergedColors);
        }
        return gradient;
    }

    public GradientInterpolator() {}
}
