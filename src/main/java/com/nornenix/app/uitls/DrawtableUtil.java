package com.nornenix.app.uitls;

public class DrawtableUtil  {
}
