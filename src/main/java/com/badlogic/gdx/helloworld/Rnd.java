/*
 * Returns cant values with each of 1..cant/2 appearing twice, in random order: 6 gives
 * 1,2,3,1,2,3, then shuffled.
 */
package com.badlogic.gdx.helloworld;

import java.util.Random;

public class Rnd 
{
	public Random rnd = new Random();
	int[] numeros;
	int[] resultado;
	
	int res;
	
	//tamaño inicial de arrays
	int n = 0;
	int k = 0;
	
	public int[] cargarAleatorios(int cant)
	{
		
		n = cant;
		k=n;
		
		numeros = new int[n];
		resultado = new int[n];
		

		int z;
		for(z=0;z<n;z++){
			if(z+1 > n/2)
				numeros[z]=z+1 - n/2;
			else
				numeros[z]=z+1;
		}

		// Picks one of the k values not yet taken and moves the last remaining value into its
		// slot, so no value is taken twice.
		for(z=0;z<n;z++){
			res = rnd.nextInt(k); 
			resultado[z]=numeros[res];
			numeros[res]=numeros[k-1];
			k--;
		}
		
		return resultado;
	}
}
