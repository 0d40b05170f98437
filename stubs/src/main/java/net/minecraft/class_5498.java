// Stand-in for Minecraft's client/option/Perspective (class_5498), written for this project.
package net.minecraft;

public enum class_5498 {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;
    public boolean method_31034() { return this == FIRST_PERSON; } // isFirstPerson
}
