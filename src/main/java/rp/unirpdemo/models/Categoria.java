package rp.unirpdemo.models;

import java.io.Serializable;

public class Categoria implements Serializable {
    private final String id;
    private final String nome;

    public Categoria(String id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public String getId() { return id; }
    public String getNome() { return nome; }
}
