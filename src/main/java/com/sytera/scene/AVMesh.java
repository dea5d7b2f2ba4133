/*
 * A libGDX Mesh under this package's name; the constructor passes every argument straight to Mesh.
 */
package com.sytera.scene;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;

public class AVMesh extends Mesh {
	public AVMesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
		super(isStatic, maxVertices, maxIndices, attributes);
	}
}
