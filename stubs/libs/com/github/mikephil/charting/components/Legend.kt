// Stand-in for MPAndroidChart's Legend (no registry here serves MPAndroidChart): holds its on/off
// setting; the stand-in chart draws no legend.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled: Boolean = true
}
