/*
 * Holds a reference to a C13_BeginGuide and nothing else.
 */
package com.example.examda.module.consult.activity;

class BeginGuideOwnerHolder {

    final C13_BeginGuide guide;

    BeginGuideOwnerHolder(C13_BeginGuide guide) {
        this.guide = guide;
    }

}
