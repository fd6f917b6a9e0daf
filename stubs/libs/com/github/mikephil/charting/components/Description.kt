// Stand-in for MPAndroidChart's Description (no registry here serves MPAndroidChart): holds its text;
// the stand-in chart draws no description.
package com.github.mikephil.charting.components

class Description {
    var text: String = ""
}
